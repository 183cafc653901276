/*
 * Models how far a sender's profile has loaded; ProfileDetailsMapper builds it from the SDK's
 * profile details.
 */
package io.element.android.libraries.matrix.api.timeline.item.event

public sealed interface ProfileTimelineDetails {
    public data object Unavailable : ProfileTimelineDetails
    public data object Pending : ProfileTimelineDetails
    /**
     * Name and avatar may be null.
     */
    public data class Ready(val displayName: String?, val displayNameAmbiguous: Boolean, val avatarUrl: String?) : ProfileTimelineDetails
    public data class Error(val message: String) : ProfileTimelineDetails
}
