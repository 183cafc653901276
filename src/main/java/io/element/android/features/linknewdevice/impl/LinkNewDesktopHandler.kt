package io.element.android.features.linknewdevice.impl

/** Built by the app graph from its dependencies. */
class LinkNewDesktopHandler(val matrixClient: Any?)
