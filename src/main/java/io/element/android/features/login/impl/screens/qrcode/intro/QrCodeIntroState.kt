/*
 * Holds whether camera permission is granted, for the QR-code intro screen.
 */
package io.element.android.features.login.impl.screens.qrcode.intro

class QrCodeIntroState(val cameraPermissionGranted: Boolean)
