/*
 * Renders the edit-room-address screen, showing the current address under a fixed title with a
 * Back button.
 */
package io.element.android.features.securityandprivacy.impl.editroomaddress

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.textcomposer.ComposerModeViewLambda

/**
 * The room address as plain display text.
 */
class EditRoomAddressState(val address: String)

fun EditRoomAddressView(state: EditRoomAddressState, onBackClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, ComposerModeViewLambda(state, onBackClick, modifier, changed, 6), modifier, "Edit room address", state.address, "Back" to onBackClick)
