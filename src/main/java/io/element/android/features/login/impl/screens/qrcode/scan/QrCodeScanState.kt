/*
 * Holds whether scanning is under way, for the QR scan screen.
 */
package io.element.android.features.login.impl.screens.qrcode.scan

class QrCodeScanState(val isScanning: Boolean)
