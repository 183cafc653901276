package io.element.android.features.call.impl

/** Built by the app graph from its dependencies. */
class DefaultElementCallEntryPoint(context: Any?, activeCallManager: Any?, nativeCallEntryPoint: Any?, featureFlagService: Any?, appCoroutineScope: Any?)
