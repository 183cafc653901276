/*
 * Shows a plain view titled "Scan this QR code" with the state's data as text and a Back button.
 */
package io.element.android.features.linknewdevice.impl.screens.qrcode

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.messages.impl.link.ContentLambda
import io.element.android.libraries.designsystem.components.Plain

class ShowQrCodeState(val data: String)

/**
 * The state and Back callback also go into ContentLambda, with 2 as its last argument.
 */
fun ShowQrCodeView(state: ShowQrCodeState, onBackClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, ContentLambda(state, onBackClick, modifier, changed, 2), modifier, "Scan this QR code", state.data, "Back" to onBackClick)
