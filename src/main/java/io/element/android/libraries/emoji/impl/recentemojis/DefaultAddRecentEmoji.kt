package io.element.android.libraries.emoji.impl.recentemojis

/** Built by the room graph; the screens that take it get it from there. */
class DefaultAddRecentEmoji
