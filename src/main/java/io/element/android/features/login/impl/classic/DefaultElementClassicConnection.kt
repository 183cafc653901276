package io.element.android.features.login.impl.classic

/** Built by the app graph from its dependencies. */
class DefaultElementClassicConnection(context: Any?, appCoroutineScope: Any?, authenticationService: Any?, clientBuilder: Any?, dispatchers: Any?)
