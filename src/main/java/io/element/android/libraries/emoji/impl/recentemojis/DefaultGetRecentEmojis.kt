package io.element.android.libraries.emoji.impl.recentemojis

import io.element.android.libraries.emoji.api.recentemojis.GetRecentEmojis

/** Built by the room graph; the screens that take it get it from there. */
class DefaultGetRecentEmojis : GetRecentEmojis
