package io.element.android.emojibasebindings

/** An emoji: its characters and, where it has them, its skin-tone variants. */
data class Emoji(
    @JvmField val unicode: String,
    val skins: List<EmojiSkin>? = null,
)
