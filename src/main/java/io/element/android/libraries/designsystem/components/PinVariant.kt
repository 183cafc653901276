package io.element.android.libraries.designsystem.components

/**
 * Which pin marks a location on a map.
 */
enum class PinVariant { UserLocation, PinnedLocation }
