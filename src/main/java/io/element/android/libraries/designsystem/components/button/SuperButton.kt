@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package io.element.android.libraries.designsystem.components.button

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import io.element.android.call.ui.ElementCallWindowKtExternalSyntheticLambda14
import io.element.android.libraries.designsystem.components.PlainView

// The design system's prominent button, in its compiled form; the content is its label.
fun SuperButton(
    onClick: () -> Unit, modifier: Modifier, shape: Shape, enabled: Boolean, content: ComposableLambdaImpl,
    composer: Composer, changed: Int,
) = PlainView(
    composer, "Button", null, modifier,
    content = { content.invoke(currentComposer, 0) },
    restart = ElementCallWindowKtExternalSyntheticLambda14(onClick, modifier, shape, enabled, content, changed),
)
