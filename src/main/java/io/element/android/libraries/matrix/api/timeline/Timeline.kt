package io.element.android.libraries.matrix.api.timeline

public interface Timeline {
    public sealed interface Mode {
        public data object Live : Mode
    }
}
