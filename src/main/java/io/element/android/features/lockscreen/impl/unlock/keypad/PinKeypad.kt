@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package io.element.android.features.lockscreen.impl.unlock.keypad

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import io.element.android.features.messages.impl.link.ContentLambda
import io.element.android.libraries.designsystem.components.Plain

// A keypad button: its content is the key's label.
fun PinKeypadButton(onClick: Function0<*>, modifier: Modifier, content: ComposableLambdaImpl, composer: Composer, changed: Int) =
    Plain(composer, ContentLambda(onClick, modifier, content, changed), modifier, "Key", null, "Press" to onClick, content = content)
