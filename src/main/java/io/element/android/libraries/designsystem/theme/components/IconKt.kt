/*
 * Adapts design-system calls that carry an explicit Composer with changed and defaults flags onto
 * Material 3's Icon, IconButton and DropdownMenuItem, or onto PlainView and Plain. The
 * Material-backed functions each open a group through Restartable with a fixed key and a restart
 * argument, then draw inside it, and a null modifier falls back to the empty Modifier. Inside the
 * object, calls without a Composer resolve to Material's functions, because the object's own
 * overloads need the Composer and flag arguments. In Icon, bit 3 of defaults chooses the content
 * colour over tint.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package io.element.android.libraries.designsystem.theme.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.input.TextFieldState
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.designsystem.components.Restartable
import io.element.android.wysiwyg.compose.RichTextEditorLambda3
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import io.element.android.call.ui.CallFailureLambda
import io.element.android.call.ui.CallTileStatsLambda0
import io.element.android.call.ui.ElementCallScreenLambda26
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

    /** An icon; bit 3 of [defaults] leaves [tint] to the content colour. */
    @JvmStatic
    fun Icon(
        imageVector: ImageVector,
        contentDescription: String?,
        modifier: Modifier?,
        tint: Long,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // The restart lambda repeats the call with the composer it receives and sets bit 0 of
        // changed. The other arguments and defaults pass through as they are, so a restart
        // resolves the tint the same way.
        Restartable(composer, -126890956, { next: Composer, _: Int ->
            Icon(imageVector, contentDescription, modifier, tint, next, changed or 1, defaults)
        }) {
            // Bit 3 is the value 8. With defaults = 8 the colour comes from LocalContentColor and
            // tint is ignored. With defaults = 0, tint is read as the packed bits of a Color, so
            // it must hold such a packed value.
            val color = if (defaults and 8 != 0) LocalContentColor.current else Color(tint.toULong())
            // This resolves to Material's Icon, not the object's own, since the arguments include
            // no Composer; a null modifier becomes the empty Modifier.
            Icon(imageVector, contentDescription, modifier ?: Modifier, color)
        }
    }

    /** An icon button; the size and style take their defaults here. */
    @JvmStatic
    fun IconColorButton(
        onClick: Function0<*>?,
        imageVector: ImageVector?,
        contentDescription: String?,
        modifier: Modifier?,
        size: Any?,
        style: Any?,
        composer: Composer?,
        changed: Int,
        defaults: Int,
    ) {
        // composer must not be null: the !! throws NullPointerException before any group opens.
        Restartable(composer!!, 1297471393, CallTileStatsLambda0(onClick, imageVector, contentDescription, modifier, size, style, changed, defaults, 4)) {
            // A null onClick gives a button whose click does nothing. imageVector must be
            // non-null, or the !! throws when the body runs. The inner Icon is Material's, with
            // its default modifier and tint.
            IconButton({ onClick?.invoke() }, modifier ?: Modifier) { Icon(imageVector!!, contentDescription) }
        }
    }

    /** A row's decoration: its [text] as a button, with [content] below. */
    @JvmStatic
    fun DecorationBox(
        enabled: Boolean, text: String, isSelected: Boolean, onClick: () -> Unit, content: ComposableLambdaImpl,
        composer: Composer, changed: Int,
    ) = PlainView(
        composer, text, if (isSelected) "Selected" else null, buttons = if (enabled) listOf(text to onClick) else emptyList(),
        content = { content.invoke(currentComposer, 0) },
        restart = ElementCallScreenLambda26(enabled, text, isSelected, onClick, content, changed),
    )

    /** A dropdown menu's item: its text and trailing content as composables, a click calling [onClick] when [enabled]. */
    @JvmStatic
    fun DropdownMenuItem(
        text: Function2<*, *, *>, onClick: () -> Unit, modifier: Modifier?, leadingIcon: Function2<*, *, *>?,
        trailingIcon: Function2<*, *, *>?, enabled: Boolean, colors: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        // This follows the same restart pattern as Icon: the arguments are repeated and bit 0 of
        // changed is set.
        Restartable(composer, -1826340250, { next: Composer, _: Int ->
            DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, next, changed or 1, defaults)
        }) {
            // Each slot is cast to ComposableLambda and called with the current composer, so any
            // other Function2 type throws ClassCastException. A null leadingIcon or trailingIcon
            // stays null, and Material leaves that slot empty.
            DropdownMenuItem({ (text as ComposableLambda)(currentComposer, 0) }, onClick, modifier ?: Modifier,
                leadingIcon?.let { { (it as ComposableLambda)(currentComposer, 0) } }, trailingIcon?.let { { (it as ComposableLambda)(currentComposer, 0) } }, enabled)
        }
    }

    /** A search field: its placeholder and the text typed so far. */
    fun SearchField(state: TextFieldState, modifier: Modifier, placeholder: String, interactionSource: MutableInteractionSource, composer: Composer, changed: Int) =
        Plain(composer, RichTextEditorLambda3(state, modifier, placeholder, interactionSource, changed), modifier, placeholder, state.text)
}

/** The icon button's sizes. */
enum class ButtonSize { Small, Medium, Large }

/** The icon button's styles. */
enum class IconColorButtonStyle { Primary, Secondary }
