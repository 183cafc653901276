package io.element.android.libraries.roomselect.impl

/** The graph hands on its assisted factory. */
class RoomSelectSearchDataSource {
    /** Assisted factory: creates a RoomSelectSearchDataSource through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
