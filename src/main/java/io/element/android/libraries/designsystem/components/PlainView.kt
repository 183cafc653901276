@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.element.android.libraries.designsystem.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * Draws a composable written in the compiled form (explicit composer and changed flags) in its
 * plainest shape: a title, the main value of its state, its buttons with their words and the
 * content it was handed. The
 * restart lambda is registered as the group's restart scope, so a recomposition re-runs the
 * composable through it.
 */
fun PlainView(
    composer: Composer,
    title: String,
    value: Any? = null,
    modifier: Modifier? = null,
    buttons: List<Pair<String, () -> Unit>> = emptyList(),
    content: (@Composable () -> Unit)? = null,
    restart: (Any?, Any?) -> Any?,
) {
    val c = composer.startRestartGroup(title.hashCode())
    val content: @Composable () -> Unit = {
        Column(modifier ?: Modifier) {
            BasicText(title)
            if (value != null) BasicText(value.toString())
            for ((word, onClick) in buttons) {
                BasicText(word, Modifier.clickable(role = Role.Button, onClick = onClick))
            }
            content?.invoke()
        }
    }
    (content as Any as ComposableLambda).invoke(c, 1)
    c.endRestartGroup()?.updateScope { next, changed -> restart(next, changed) }
}
