package io.element.android.appnav.verification

/** Built by the app graph from its dependencies. */
class IncomingVerificationRequestObserver(matrixSessionCache: Any?, appForegroundStateService: Any?)
