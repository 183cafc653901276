package io.element.android.libraries.matrix.impl.auth

/** Built by the app graph from its dependencies. */
class RustMatrixAuthenticationService(sessionPathsFactory: Any?, dispatchers: Any?, sessionStore: Any?, matrixClientFactory: Any?, authenticationExtra: Any?, oAuthConfiguration: Any?, enterpriseService: Any?, featureFlagService: Any?, authenticationOptions: Any?, unusedSessionPathsCleaner: Any?, httpClientFactory: Any?) : io.element.android.libraries.matrix.api.auth.MatrixAuthenticationService
