package io.element.android.libraries.preferences.impl.store

/** Built by the app graph from its dependencies. */
class DefaultAppPreferencesStore(buildMeta: Any?, preferenceDataStoreFactory: Any?)
