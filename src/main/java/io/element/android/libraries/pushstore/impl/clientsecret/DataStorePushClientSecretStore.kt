package io.element.android.libraries.pushstore.impl.clientsecret

/** Built by the app graph from its dependencies. */
class DataStorePushClientSecretStore(preferenceDataStoreFactory: Any?)
