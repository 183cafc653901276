package io.element.android.features.home.impl.spacefilters

/**
 * The space the room list is filtered by, if any.
 */
data class SpaceFiltersState(val selectedSpaceName: String? = null)
