package io.element.android.libraries.matrix.impl

import io.element.android.libraries.sessionstorage.api.SessionData
import org.gallarel.rustcomponents.sdk.Client

/** Built by the app graph from its dependencies; makes the client of a stored session. */
class RustMatrixClientFactory(cacheDirectory: Any?, appCoroutineScope: Any?, dispatchers: Any?, sessionStore: Any?, httpSettings: Any?, requestConfig: Any?, analyticsService: Any?, featureFlagService: Any?, clientBuilderProvider: Any?, clientFactoryHelper: Any?, clientFactoryOptions: Any?, private val rustMatrixClientFactory: Any?) {
    fun create(sessionData: SessionData): RustMatrixClient =
        (rustMatrixClientFactory as RustMatrixClient.Factory).create(Client.restore(sessionData.userId.value, sessionData.deviceId))
}
