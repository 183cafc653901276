package io.element.android.features.rageshake.impl.detection

/** The rageshake detection presenter, built by the graph from its dependencies. */
class RageshakeDetectionPresenter(screenshotHolder: Any?, rageShake: Any?, preferencesPresenter: Any?)
