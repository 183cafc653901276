package io.element.android.features.linknewdevice.impl.screens.scan

/** Built by the session graph; the screens that take it get it from there. */
class ScanQrCodePresenter
