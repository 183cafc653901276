package io.element.android.libraries.permissions.impl.localnetwork

/** Built by the app graph from its dependencies. */
class DefaultLocalNetworkPermissionAdvisor(dispatchers: Any?, permissionState: Any?, buildVersionSdkIntProvider: Any?)
