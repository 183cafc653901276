/*
 * Maps the SDK's profile details onto ProfileTimelineDetails case for case, copying each case's
 * fields unchanged.
 */
package io.element.android.libraries.matrix.impl.timeline.item.event

import io.element.android.libraries.matrix.api.timeline.item.event.ProfileTimelineDetails
import org.gallarel.rustcomponents.sdk.ProfileDetails

/**
 * A when expression with no else, so a new SDK case stops this from compiling until that case is
 * mapped.
 */
public fun ProfileDetails.map(): ProfileTimelineDetails = when (this) {
    ProfileDetails.Unavailable -> ProfileTimelineDetails.Unavailable
    ProfileDetails.Pending -> ProfileTimelineDetails.Pending
    is ProfileDetails.Ready -> ProfileTimelineDetails.Ready(displayName, displayNameAmbiguous, avatarUrl)
    is ProfileDetails.Error -> ProfileTimelineDetails.Error(message)
}
