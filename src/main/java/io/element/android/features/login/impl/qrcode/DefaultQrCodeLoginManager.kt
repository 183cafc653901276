package io.element.android.features.login.impl.qrcode

/** Built by the app graph from its dependencies. */
class DefaultQrCodeLoginManager(vararg dependencies: Any?)
