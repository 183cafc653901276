/*
 * Names the four stage corners where the call's own tile can sit.
 */
package io.element.android.call.ui

enum class ElementCallOwnTileCorner {
    TOP_START,
    TOP_END,
    BOTTOM_START,
    BOTTOM_END,
}
