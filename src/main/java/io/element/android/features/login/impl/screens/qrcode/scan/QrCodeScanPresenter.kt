package io.element.android.features.login.impl.screens.qrcode.scan

/** Built by the app graph from its dependencies. */
class QrCodeScanPresenter(qrCodeParser: Any?, qrCodeLoginManager: Any?, coroutineDispatchers: Any?)
