package io.element.android.libraries.permissions.impl

/** Built by the app graph from its dependencies. */
class DefaultPermissionsStore(preferencesDataStoreFactory: Any?)
