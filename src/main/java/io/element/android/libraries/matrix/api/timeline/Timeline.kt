/*
 * Declares the pagination directions and the timeline modes, of which Live is the only one.
 */
package io.element.android.libraries.matrix.api.timeline

public interface Timeline {
    public enum class PaginationDirection { BACKWARDS, FORWARDS }

    public sealed interface Mode {
        public data object Live : Mode
    }
}
