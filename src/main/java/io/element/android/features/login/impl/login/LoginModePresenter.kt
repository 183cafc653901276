package io.element.android.features.login.impl.login

/** Built by the app graph from its dependencies; the trailing id tells its merged roles apart. */
class LoginModePresenter(oAuthActionFlow: Any?, authenticationService: Any?, localNetworkPermissionGate: Any?, saveAccountProviderToHistory: Any?, classId: Int)
