package io.element.android.services.analytics.impl.watchers

/** Built by the app graph from its dependencies. */
class DefaultAnalyticsColdStartWatcher(analyticsService: Any?, coroutineScope: Any?)
