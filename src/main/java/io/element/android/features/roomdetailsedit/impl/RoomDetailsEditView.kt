/*
 * Defines the edit-room state and passes its room name to Plain under "Edit room details", with
 * Back.
 */
package io.element.android.features.roomdetailsedit.impl

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.textcomposer.ComposerModeViewLambda

class RoomDetailsEditState(val roomName: String)

/**
 * The lambda captures the same state, back callback and modifier that Plain receives.
 */
fun RoomDetailsEditView(state: RoomDetailsEditState, onBackClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, ComposerModeViewLambda(state, onBackClick, modifier, changed, 5), modifier, "Edit room details", state.roomName, "Back" to onBackClick)
