package io.element.android.libraries.matrix.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.ui.common.nodes.EmptyViewLambda

/** The edit button laid over the avatar picker. */
fun OverlayEditButton(onClick: Function0<*>, interactionSource: MutableInteractionSource, composer: Composer, changed: Int) =
    Plain(composer, EmptyViewLambda(changed, 21, onClick, interactionSource), null, "Avatar", null, "Edit" to onClick)
