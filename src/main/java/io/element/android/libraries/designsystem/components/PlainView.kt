@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package io.element.android.libraries.designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * Draws a composable written in the compiled form (explicit composer and changed flags) in its
 * plainest shape: a title, the main value of its state, its buttons with their words (a click calls
 * a Function0, or a Function1 with the value) and the content it was handed. [fields] are text fields, each
 * with its label and starting text; with fields, a click hands on what was typed in them instead of the value. The
 * restart lambda is registered as the group's restart scope, so a recomposition re-runs the
 * composable through it.
 */
fun PlainView(
    composer: Composer,
    title: String,
    value: Any? = null,
    modifier: Modifier? = null,
    buttons: List<Pair<String, Function<*>?>> = emptyList(),
    content: (@Composable () -> Unit)? = null,
    fields: List<Pair<String, String>> = emptyList(),
    restart: Any?,
) {
    Restartable(composer, title.hashCode(), restart) {
        Column(modifier ?: Modifier) {
            BasicText(title)
            if (value != null) BasicText(value.toString())
            val typed = fields.map { (label, start) ->
                BasicText(label)
                remember(start) { mutableStateOf(start) }.also { BasicTextField(it.value, { text -> it.value = text }, Modifier.padding(2.dp).background(Color(0xFFE6EEF2)).padding(4.dp)) }
            }
            for ((word, onClick) in buttons) {
                BasicText(
                    word,
                    Modifier.padding(2.dp).background(Color(0xFF0B6E4F)).clickable(role = Role.Button) {
                        if (onClick is Function0<*>) onClick() else if (typed.size == 2) (onClick as (Any?, Any?) -> Any?)(typed[0].value, typed[1].value)
                        else (onClick as? (Any?) -> Any?)?.invoke(typed.firstOrNull()?.value ?: value)
                    }.padding(4.dp),
                    style = TextStyle(color = Color.White),
                )
            }
            content?.invoke()
        }
    }
}

/** [PlainView] with the restart lambda first and the buttons as trailing arguments; content is a composable lambda of no argument. */
fun Plain(composer: Composer, restart: Any?, modifier: Any?, title: String, value: Any?, vararg buttons: Pair<String, Function<*>?>, content: Any? = null, fields: List<Pair<String, String>> = emptyList()) =
    PlainView(composer, title, value, modifier as? Modifier, buttons.toList(), content as (@Composable () -> Unit)?, fields, restart)

/** An effect in its compiled form: keyed on [key], it runs [effect] when it enters the composition and [onDispose] when it leaves. */
fun PlainEffect(composer: Composer, restart: Any?, key: Any?, onDispose: () -> Unit = {}, effect: () -> Unit) =
    Restartable(composer, -0x5eff, restart) { DisposableEffect(key) { effect(); onDispose { onDispose() } } }

/** Runs [content] in a restart group of [key] and registers [restart], a (Composer, Int) restart lambda, if any, as its scope. */
fun Restartable(composer: Composer, key: Int, restart: Any?, content: @Composable () -> Unit) {
    val c = composer.startRestartGroup(key)
    (content as Any as ComposableLambda).invoke(c, 1)
    val scope = c.endRestartGroup()
    if (restart != null) scope?.updateScope(restart as (Composer, Int) -> Unit)
}
