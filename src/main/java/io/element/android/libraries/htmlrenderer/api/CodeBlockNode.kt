package io.element.android.libraries.htmlrenderer.api

import androidx.compose.runtime.Composer
import io.element.android.call.ui.CallTileLambda2
import io.element.android.libraries.designsystem.components.PlainView

/** A block of code in a message. */
data class CodeBlockNode(val code: String)

/** A code block, in its compiled form. */
fun CodeBlockView(node: CodeBlockNode, composer: Composer, changed: Int) = PlainView(composer, node.code, restart = CallTileLambda2(node, changed))
