// Stand-in for the Sentry analytics provider (the outside analytics service, not rebuilt): it takes the
// screen events that the analytics service forwards and logs them through Timber.
package io.element.android.services.analyticsproviders.sentry

import im.vector.app.features.analytics.plan.MobileScreen
import io.element.android.services.analytics.api.AnalyticsService
import timber.log.Timber

/** Built by the app graph from its dependencies. */
class SentryAnalyticsProvider(context: Any?, sentryDsn: String?, buildMeta: Any?, feedbackApi: Any?, appNavigationStateService: Any?) : AnalyticsService {
    override fun screen(screen: MobileScreen) = Timber.d("Screen %s shown for %s ms", screen.screenName, screen.durationMs)
}
