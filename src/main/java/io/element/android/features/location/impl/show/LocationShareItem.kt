package io.element.android.features.location.impl.show

/**
 * One shared location on the map, with who shares it.
 */
data class LocationShareItem(
    val userId: String,
)
