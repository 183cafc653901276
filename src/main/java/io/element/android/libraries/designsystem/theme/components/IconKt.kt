package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import io.element.android.call.ui.CallFailureLambda
import io.element.android.libraries.designsystem.components.PlainView

// Design-system components in their compiled form.
object IconKt {
    /** A list section's title, with its optional leading icon as content. */
    @JvmStatic
    fun ListSectionHeader(
        title: String, modifier: Modifier, hasDivider: Boolean, leadingIcon: Function2<Composer, Int, Unit>?,
        composer: Composer, changed: Int, defaults: Int,
    ) = PlainView(
        composer, title, modifier = modifier,
        content = leadingIcon?.let { icon -> { icon(currentComposer, 0) } },
        restart = CallFailureLambda(title, modifier, hasDivider, leadingIcon, changed, defaults),
    )
}
