package io.element.android.features.location.api

/**
 * What the location screen shows: one static location, or the live shares (focused on a sender).
 */
sealed interface ShowLocationMode {
    data object Static : ShowLocationMode

    data class Live(val senderId: String) : ShowLocationMode
}
