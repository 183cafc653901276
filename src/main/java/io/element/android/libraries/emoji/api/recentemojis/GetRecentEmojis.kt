package io.element.android.libraries.emoji.api.recentemojis

/** Gives the emojis used most recently. */
interface GetRecentEmojis
