package io.element.android.features.messages.impl.messagecomposer

/** Built by the room graph; the screens that take it get it from there. */
class DefaultMessageComposerContext
