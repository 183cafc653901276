package io.element.android.features.location.impl.show

import io.element.android.features.location.api.Location

/**
 * One shared location on the map, with who shares it.
 */
data class LocationShareItem(
    val userId: String,
    val location: Location,
)
