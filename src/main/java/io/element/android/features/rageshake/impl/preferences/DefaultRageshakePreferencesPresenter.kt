package io.element.android.features.rageshake.impl.preferences

/** The rageshake preferences' presenter, built by the graph from its dependencies. */
class DefaultRageshakePreferencesPresenter(rageShake: Any?, rageshakeDataStore: Any?, rageshakeFeatureAvailability: Any?)
