package io.element.android.features.callnative.impl

/** Built by the app graph from its dependencies. */
class DefaultElementCallControllers(context: Any?, matrixClientProvider: Any?, callHelper: Any?, currentCallService: Any?, activeCallManager: Any?, appForegroundStateService: Any?, appPreferencesStore: Any?, featureFlagService: Any?, callAnalytics: Any?)
