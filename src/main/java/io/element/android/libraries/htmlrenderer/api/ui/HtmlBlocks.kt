/*
 * Hands each kind of HTML block to Plain as a label and a value. Lists become bulleted lines,
 * quotes gain a "> " prefix and headers carry their level in the label. Paragraphs and headers
 * take no modifier and pass null in its place.
 */
package io.element.android.libraries.htmlrenderer.api.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.textcomposer.ComposerModeViewLambda
import io.element.android.libraries.htmlrenderer.api.BlockNode
import io.element.android.libraries.htmlrenderer.api.ListNode
import io.element.android.libraries.htmlrenderer.api.QuoteNode
import io.element.android.libraries.ui.common.nodes.EmptyViewLambda
import io.element.android.libraries.htmlrenderer.api.HeaderNode
import io.element.android.libraries.htmlrenderer.api.ParagraphNode

/**
 * Items ["a", "b"] become "• a\n• b", joined by newlines; an empty list gives an empty string.
 */
fun ListView(node: ListNode, context: RenderContext, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, ComposerModeViewLambda(node, context, modifier, changed, 13), modifier, "List", node.items.joinToString("\n") { "• $it" })

/**
 * A quote with text "hi" becomes "> hi".
 */
fun QuoteView(node: QuoteNode, context: RenderContext, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, ComposerModeViewLambda(node, context, modifier, changed, 14), modifier, "Quote", "> " + node.text)

/**
 * The node itself, not a string built from it, is passed as the value.
 */
fun BlockNodeView(node: BlockNode, context: RenderContext, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, ComposerModeViewLambda(node, context, modifier, changed, 15), modifier, "Block", node)

fun ParagraphView(node: ParagraphNode, context: RenderContext, composer: Composer, changed: Int) =
    Plain(composer, EmptyViewLambda(node, context, changed), null, "Paragraph", node.text)

/**
 * Level 2 gives the label "Header 2"; the level is not checked, so any Int appears as it is.
 */
fun HeaderView(node: HeaderNode, context: RenderContext, composer: Composer, changed: Int) =
    Plain(composer, EmptyViewLambda(node, context, changed), null, "Header ${node.level}", node.text)
