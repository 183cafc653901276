package io.element.android.features.preferences.impl.root

import io.element.android.libraries.matrix.api.MatrixClient

/** The settings' root screen, for the session of [matrixClient]. */
class PreferencesRootPresenter(val matrixClient: MatrixClient)
