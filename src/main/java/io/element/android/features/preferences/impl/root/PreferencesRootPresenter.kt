package io.element.android.features.preferences.impl.root

import dev.zacsweers.metro.Provider
import io.element.android.libraries.matrix.api.MatrixClient

/** The settings' root screen, for the session of [matrixClient]. */
class PreferencesRootPresenter(val matrixClient: MatrixClient) {
    /** Its Metro factory: the graph hands it the client first, then the providers of the screen's other parts. */
    class MetroFactory {
        companion object {
            @JvmStatic
            fun create(matrixClient: Provider<*>, vararg parts: Provider<*>): Provider<PreferencesRootPresenter> =
                Provider { PreferencesRootPresenter(matrixClient.invoke() as MatrixClient) }
        }
    }
}
