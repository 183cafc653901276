package io.element.android.services.analyticsproviders.sentry

/** Built by the app graph from its dependencies. */
class SentryAnalyticsProvider(context: Any?, sentryDsn: String?, buildMeta: Any?, feedbackApi: Any?, appNavigationStateService: Any?)
