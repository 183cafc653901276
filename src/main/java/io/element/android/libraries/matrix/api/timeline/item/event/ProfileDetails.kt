package io.element.android.libraries.matrix.api.timeline.item.event

/** What is known of a sender's profile. */
sealed interface ProfileDetails {
    data class Ready(val displayName: String?) : ProfileDetails
}
