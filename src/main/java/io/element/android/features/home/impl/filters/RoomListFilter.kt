/*
 * Lists the room list filters and which ones exclude each other. The rule is symmetric: Invites
 * excludes all four others, and People and Rooms exclude each other.
 */
package io.element.android.features.home.impl.filters

public enum class RoomListFilter {
    Unread,
    People,
    Rooms,
    Favourites,
    Invites;

    /** The filters that can't be selected together with this one. */
    public val incompatibleFilters: List<RoomListFilter>
        get() = when (this) {
            Unread -> listOf(Invites)
            People -> listOf(Rooms, Invites)
            Rooms -> listOf(People, Invites)
            Favourites -> listOf(Invites)
            Invites -> listOf(Unread, People, Rooms, Favourites)
        }
}
