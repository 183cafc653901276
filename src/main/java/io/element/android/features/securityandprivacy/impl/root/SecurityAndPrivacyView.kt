/*
 * Renders the room's security and privacy screen, with its encryption flag and a button for
 * editing the address.
 */
package io.element.android.features.securityandprivacy.impl.root

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.textcomposer.ComposerModeViewLambda

class SecurityAndPrivacyState(val isEncrypted: Boolean)

/**
 * The flag is shown as text, so false gives "Encrypted: false"; Edit address calls
 * onEditRoomAddressClick.
 */
fun SecurityAndPrivacyView(state: SecurityAndPrivacyState, onEditRoomAddressClick: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, ComposerModeViewLambda(state, onEditRoomAddressClick, modifier, changed, 7), modifier, "Security & privacy", "Encrypted: ${state.isEncrypted}", "Edit address" to onEditRoomAddressClick)
