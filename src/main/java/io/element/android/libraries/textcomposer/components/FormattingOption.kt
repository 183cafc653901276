/*
 * Renders one formatting button through Plain. contentDescription serves as its label and as the
 * name of its single action, which calls onClick, and the state is shown as its value.
 */
package io.element.android.libraries.textcomposer.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import io.element.android.features.joinroom.impl.JoinRoomViewLambda37
import io.element.android.libraries.designsystem.components.Plain

/**
 * toggleable and imageVector reach only JoinRoomViewLambda37, not the Plain content.
 */
fun FormattingOption(state: FormattingOptionState, toggleable: Boolean, onClick: Function0<*>, imageVector: ImageVector, contentDescription: String, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, JoinRoomViewLambda37(state, toggleable, onClick, imageVector, contentDescription, modifier, changed), modifier, contentDescription, state, contentDescription to onClick)
