package io.element.android.call.ui

/**
 * Events of the small (two-person) call layout.
 */
sealed interface SmallCallEvent {
    data class MoveOwnTile(val corner: ElementCallOwnTileCorner) : SmallCallEvent
}
