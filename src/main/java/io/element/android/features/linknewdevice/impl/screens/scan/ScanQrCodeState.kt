/*
 * Tells the scan screen whether QR code scanning is under way.
 */
package io.element.android.features.linknewdevice.impl.screens.scan

class ScanQrCodeState(val isScanning: Boolean)
