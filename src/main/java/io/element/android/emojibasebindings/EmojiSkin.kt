package io.element.android.emojibasebindings

data class EmojiSkin(
    val hexcode: String,
    val label: String,
    val unicode: String,
)
