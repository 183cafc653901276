package io.element.android.libraries.textcomposer.model

/** What the composer is doing: a plain message, or replying to or editing [Special.text]. */
sealed interface MessageComposerMode {
    data class Special(val text: String) : MessageComposerMode
}
