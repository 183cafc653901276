package io.element.android.features.invite.impl

/** Built by the app graph from its dependencies. */
class ElementXCallAnalytics(appCoroutineScope: Any?, analyticsService: Any?, plugins: Any?)
