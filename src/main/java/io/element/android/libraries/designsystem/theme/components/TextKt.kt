/*
 * Adapts top app bar and text calls that carry an explicit Composer with changed and defaults
 * flags onto Material 3's TopAppBar and Text and Foundation's BasicText, each drawn inside a group
 * opened by Restartable. Null arguments fall back to library defaults: the empty Modifier,
 * TopAppBarDefaults' window insets and colours, and TextStyle.Default. The two TopAppBar overloads
 * differ in how the title arrives, either as a composable slot or as a string.
 * SupportingTextLayout instead hands its validity and text to Plain.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalMaterial3Api::class)

package io.element.android.libraries.designsystem.theme.components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import io.element.android.call.ui.CallTileStatsLambda0
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import io.element.android.libraries.designsystem.components.Restartable
import io.element.android.libraries.ui.common.nodes.EmptyViewLambda
import io.element.android.libraries.designsystem.components.Plain

/** The design system's text and bar composables in their compiled form. */
object TextKt {
    /** A top app bar; its title and navigation icon are composables in their compiled form. */
    @JvmStatic
    fun TopAppBar(
        title: Function2<*, *, *>?,
        modifier: Modifier?,
        navigationIcon: Function2<*, *, *>?,
        actions: Function3<*, *, *, *>?,
        windowInsets: WindowInsets?,
        colors: TopAppBarColors?,
        composer: Composer?,
        changed: Int,
        defaults: Int,
    ) {
        // composer is required despite its nullable type, because the !! throws on null before the
        // group opens.
        Restartable(composer!!, -1906269337, CallTileStatsLambda0(title, modifier, navigationIcon, actions, windowInsets, colors, changed, defaults, 6)) {
            // The named arguments select Material's TopAppBar, since this object's overloads also
            // need composer, changed and defaults. Each slot casts title or navigationIcon to a
            // Composer-and-Int function and calls it with the current composer; a null leaves that
            // slot empty.
            TopAppBar(
                title = { (title as Function2<Composer, Int, Any?>?)?.invoke(currentComposer, 0) },
                modifier = modifier ?: Modifier,
                navigationIcon = { (navigationIcon as Function2<Composer, Int, Any?>?)?.invoke(currentComposer, 0) },
                windowInsets = windowInsets ?: TopAppBarDefaults.windowInsets,
                colors = colors ?: TopAppBarDefaults.topAppBarColors(),
            )
        }
    }

    /** A top app bar with a plain title. */
    @JvmStatic
    fun TopAppBar(
        title: String?, modifier: Modifier?, navigationIcon: Function2<*, *, *>?, actions: Function3<*, *, *, *>?,
        windowInsets: WindowInsets?, colors: TopAppBarColors?, composer: Composer?, changed: Int, defaults: Int,
    ) {
        // As in the overload above, a null composer throws here before anything is drawn.
        Restartable(composer!!, 1120281431, CallTileStatsLambda0(title, modifier, navigationIcon, actions, windowInsets, colors, changed, defaults, 5)) {
            // orEmpty turns a null title into empty text, so the call does not fail.
            TopAppBar(
                title = { Text(title.orEmpty()) },
                modifier = modifier ?: Modifier,
                navigationIcon = { (navigationIcon as Function2<Composer, Int, Any?>?)?.invoke(currentComposer, 0) },
                windowInsets = windowInsets ?: TopAppBarDefaults.windowInsets,
                colors = colors ?: TopAppBarDefaults.topAppBarColors(),
            )
        }
    }

    /** A text; the bits of [defaults] leave the modifier, colour, line count and style to their defaults. */
    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Any?, fontStyle: Any?, textAlign: Int, softWrap: Boolean,
        overflow: Int, maxLines: Int, onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        // On restart, the call repeats with the new composer and bit 0 of changed set, and every
        // other flag passes through unchanged.
        Restartable(composer, -1427541390, { next: Composer, _: Int ->
            Text(text, modifier, color, fontSize, fontStyle, textAlign, softWrap, overflow, maxLines, onTextLayout, style, next, changed or 1, changed1, defaults)
        }) {
            // Bit 10 (1024) of defaults, or a null style, selects TextStyle.Default; otherwise the
            // given style is the base that the colour below is copied into.
            val textStyle = if (defaults and 1024 != 0 || style == null) TextStyle.Default else style
            // Worked case: defaults = 258 (bits 1 and 8) with maxLines = 3 ignores both modifier
            // and maxLines, giving Modifier and Int.MAX_VALUE lines. Bit 2 is clear, so color is
            // read as a packed Color and copied into the style. A maxLines below 1 is also treated
            // as unbounded.
            BasicText(
                text, if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
                if (defaults and 4 != 0) textStyle else textStyle.copy(color = Color(color.toULong())),
                maxLines = if (defaults and 256 != 0 || maxLines < 1) Int.MAX_VALUE else maxLines,
            )
        }
    }

    /** Material's text in its compiled form, coloured [color]. */
    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, color: Color, fontSize: Long, fontStyle: Any?, fontWeight: Any?, letterSpacing: Long, textDecoration: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        // Material's Text receives text, modifier, color and style, and a null modifier or style
        // falls back to Modifier and TextStyle.Default.
        Restartable(composer, -2055108902, { next: Composer, _: Int ->
            Text(text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, textDecoration, lineHeight, overflow, softWrap,
                maxLines, minLines, onTextLayout, style, next, changed or 1, changed1, defaults)
        }) { Text(text, modifier ?: Modifier, color, style = style ?: TextStyle.Default) }
    }

    /** The line under a text field; its words tell whether the value is valid. */
    @JvmStatic
    fun SupportingTextLayout(validity: TextFieldValidity, text: String, composer: Composer, changed: Int) =
        Plain(composer, EmptyViewLambda(changed, 16, validity, text), null, text, validity)
}
