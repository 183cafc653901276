package io.element.android.features.callnative.impl

import io.element.android.call.impl.DefaultElementCallController

/** Built by the app graph from its dependencies. */
class DefaultElementCallControllers(context: Any?, matrixClientProvider: Any?, callHelper: Any?, currentCallService: Any?, activeCallManager: Any?, appForegroundStateService: Any?, appPreferencesStore: Any?, featureFlagService: Any?, callAnalytics: Any?) {
    /** The controller of the running call. */
    val current = DefaultElementCallController()
}
