@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package io.element.android.libraries.designsystem.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import io.element.android.libraries.textcomposer.ComposerModeViewLambda

/** Design-system composables in their compiled form. */
object SimpleModalBottomSheetKt {
    /** A bottom sheet with a title over its content; dismissing it calls [onDismiss]. */
    @JvmStatic
    fun SimpleModalBottomSheet(changed: Int, composer: Composer, content: ComposableLambdaImpl, title: String, onDismiss: Function0<*>) =
        Plain(composer, ComposerModeViewLambda(title, onDismiss, content, changed), null, title, null, "Close" to onDismiss, content = content)
}
