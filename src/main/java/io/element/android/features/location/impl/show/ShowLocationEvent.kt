/*
 * Events the show-location screen sends; Share carries the location to share.
 */
package io.element.android.features.location.impl.show

import io.element.android.features.location.api.Location

sealed interface ShowLocationEvent {
    data class Share(val location: Location) : ShowLocationEvent
}
