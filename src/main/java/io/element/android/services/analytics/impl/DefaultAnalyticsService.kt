package io.element.android.services.analytics.impl

import im.vector.app.features.analytics.plan.MobileScreen
import io.element.android.services.analytics.api.AnalyticsService

/** Built by the app graph from the analytics providers, the analytics store, the app scope and the session observer. */
class DefaultAnalyticsService(
    private val analyticsProviders: Set<*>,
    analyticsStore: Any?,
    appCoroutineScope: Any?,
    sessionObserver: Any?,
    lock: Any?,
) : AnalyticsService {
    /** Hands the screen to each provider that takes screens. */
    override fun screen(screen: MobileScreen) = analyticsProviders.forEach { (it as? AnalyticsService)?.screen(screen) }
}
