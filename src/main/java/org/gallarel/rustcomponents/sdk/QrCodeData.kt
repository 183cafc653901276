package org.gallarel.rustcomponents.sdk

/** A native QR code payload, by handle. */
data class QrCodeData(private val handle: Long) {
    fun uniffiCloneHandle(): Long = handle
}
