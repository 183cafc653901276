package io.element.android.features.rageshake.impl.crash

/** Built by the app graph from its dependencies. */
class PreferencesCrashDataStore(preferencesDataStoreFactory: Any?)
