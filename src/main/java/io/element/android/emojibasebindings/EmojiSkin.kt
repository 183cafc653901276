/*
 * Holds one skin-tone variant of an emoji: its hexcode, label and characters.
 */
package io.element.android.emojibasebindings

data class EmojiSkin(
    val hexcode: String,
    val label: String,
    @JvmField val unicode: String,
)
