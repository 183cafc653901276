@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package io.element.android.libraries.designsystem.components.preferences

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import io.element.android.call.ui.CallFailureLambda
import io.element.android.libraries.designsystem.components.PlainView

// A titled group of preferences, in its compiled form; the content is its column of rows.
fun PreferenceCategory(
    modifier: Modifier, title: String, showTopDivider: Boolean, content: ComposableLambdaImpl,
    composer: Composer, changed: Int, defaults: Int,
) = PlainView(
    composer, title, modifier = modifier,
    content = { content.invoke(ColumnScopeInstance, currentComposer, 0) },
    restart = CallFailureLambda(modifier, title, showTopDivider, content, changed, defaults, 5),
)
