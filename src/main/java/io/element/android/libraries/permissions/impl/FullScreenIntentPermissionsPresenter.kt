package io.element.android.libraries.permissions.impl

/** Built by the app graph from its dependencies. */
class FullScreenIntentPermissionsPresenter(buildVersionSdkIntProvider: Any?, externalIntentLauncher: Any?, buildMeta: Any?, notificationManager: Any?, preferencesDataStoreFactory: Any?)
