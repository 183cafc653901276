package io.element.android.features.preferences.impl.location

/** Built by the app graph from its dependencies. */
class LocationSettingsPresenter(appPreferencesStore: Any?, coroutineScope: Any?)
