package io.element.android.features.location.impl.live

/** Built by the app graph from its dependencies. */
class LiveLocationStore(preferencesDataStoreFactory: Any?, sessionId: String)
