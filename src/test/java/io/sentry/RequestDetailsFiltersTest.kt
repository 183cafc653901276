/*
 * Checks the room list filter selection held by RequestDetails. A state flow exposes the filters
 * with their selected flags, and a mutable set holds the selected filters. buildFilters recomputes
 * the visible filters from that set: each selected filter is marked true, and filters that cannot
 * be combined with it are left out.
 */
package io.sentry

import io.element.android.features.home.impl.filters.RoomListFilter
import io.element.android.features.home.impl.filters.selection.FilterSelectionState
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test

class RequestDetailsFiltersTest {
    @Test
    fun `nothing selected shows every filter unselected, a selection hides its incompatible filters`() {
        // The int argument selects this filter-selection form of the constructor.
        val details = RequestDetails(10)
        // Before any selection, the flow holds every RoomListFilter entry, each unselected.
        assertEquals(RoomListFilter.entries.map { FilterSelectionState(it, false) }.toSet(), (details.headers as MutableStateFlow<*>).value)

        @Suppress("UNCHECKED_CAST")
        (details.url as MutableSet<RoomListFilter>).add(RoomListFilter.People)
        // Set equality proves that every other filter is absent, not merely unselected.
        assertEquals(
            setOf(
                FilterSelectionState(RoomListFilter.People, true),
                FilterSelectionState(RoomListFilter.Unread, false),
                FilterSelectionState(RoomListFilter.Favourites, false),
            ),
            details.buildFilters(),
        )
    }
}
