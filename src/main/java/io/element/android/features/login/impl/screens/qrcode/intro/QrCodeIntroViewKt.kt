/*
 * Passes the QR-code intro screen to Plain with its title, the camera-permission flag, and Back
 * and Continue each paired with its callback.
 */
package io.element.android.features.login.impl.screens.qrcode.intro

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.appnav.root.RootViewLambda
import io.element.android.libraries.designsystem.components.Plain

object QrCodeIntroViewKt {
    /**
     * RootViewLambda with id 18 carries the same state, callbacks, modifier and changed flags.
     */
    fun QrCodeIntroView(state: QrCodeIntroState, onBackClick: Function0<*>, onContinue: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, RootViewLambda(state = state, action = onBackClick, otherAction = onContinue, modifier = modifier, changedFlags = changed, id = 18), modifier, "Sign in with QR code", state.cameraPermissionGranted, "Back" to onBackClick, "Continue" to onContinue)
}
