package io.element.android.features.analytics.impl

/** Built by the app graph from its dependencies. */
class AnalyticsOptInPresenter(buildMeta: Any?, analyticsService: Any?)
