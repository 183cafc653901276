package io.element.android.features.location.api

/**
 * A point on the map.
 */
data class Location(val lat: Double, val lon: Double)
