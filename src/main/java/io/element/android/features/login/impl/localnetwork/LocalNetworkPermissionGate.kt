package io.element.android.features.login.impl.localnetwork

/** Built by the app graph from its dependencies. */
class LocalNetworkPermissionGate(localNetworkPermissionAdvisor: Any?, permissionsPresenterFactory: Any?)
