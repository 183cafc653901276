/*
 * Pairs one room list filter with whether it is selected.
 */
package io.element.android.features.home.impl.filters.selection

import io.element.android.features.home.impl.filters.RoomListFilter

public data class FilterSelectionState(val filter: RoomListFilter, val isSelected: Boolean)
