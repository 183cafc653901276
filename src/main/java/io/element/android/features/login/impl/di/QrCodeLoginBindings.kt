package io.element.android.features.login.impl.di

import io.element.android.features.login.impl.qrcode.DefaultQrCodeLoginManager

/** What the QR-code login graph hands out besides its nodes. */
interface QrCodeLoginBindings {
    fun qrCodeLoginManager(): DefaultQrCodeLoginManager
}
