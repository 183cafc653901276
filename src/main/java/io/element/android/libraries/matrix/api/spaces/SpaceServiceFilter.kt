package io.element.android.libraries.matrix.api.spaces

/** A filter of the room list by space. */
data class SpaceServiceFilter(val name: String)
