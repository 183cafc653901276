/*
 * Passes the QR scan screen to Plain with its title, the scanning flag and a Back action.
 */
package io.element.android.features.login.impl.screens.qrcode.scan

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.appnav.root.RootViewLambda
import io.element.android.libraries.designsystem.components.Plain

object QrCodeScanViewKt {
    /**
     * onQrCodeDataReady reaches only RootViewLambda, as otherAction under id 19, and Plain gets no
     * labelled pair for it, unlike Continue in the intro view.
     */
    fun QrCodeScanView(state: QrCodeScanState, onBackClick: Function0<*>, onQrCodeDataReady: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, RootViewLambda(state = state, action = onBackClick, otherAction = onQrCodeDataReady, modifier = modifier, changedFlags = changed, id = 19), modifier, "Scan the QR code", state.isScanning, "Back" to onBackClick)
}
