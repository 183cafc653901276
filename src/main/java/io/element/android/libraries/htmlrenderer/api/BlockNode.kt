/*
 * Represents parsed HTML blocks as data classes that hold plain strings.
 */
package io.element.android.libraries.htmlrenderer.api

/** A block of an HTML document. */
sealed interface BlockNode

data class ListNode(val items: List<String>) : BlockNode

data class QuoteNode(val text: String) : BlockNode

data class ParagraphNode(val text: String) : BlockNode

/**
 * level can be any Int, and HeaderView writes it into its label.
 */
data class HeaderNode(val level: Int, val text: String) : BlockNode
