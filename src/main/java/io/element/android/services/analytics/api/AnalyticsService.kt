package io.element.android.services.analytics.api

import im.vector.app.features.analytics.plan.MobileScreen

/** The app's analytics service. */
interface AnalyticsService {
    /** Reports that a screen was shown, with the time spent on it. */
    fun screen(screen: MobileScreen)
}
