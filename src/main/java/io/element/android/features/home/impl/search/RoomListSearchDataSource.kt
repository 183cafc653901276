package io.element.android.features.home.impl.search

/** The graph hands on its assisted factory. */
class RoomListSearchDataSource {
    /** Assisted factory: creates a RoomListSearchDataSource through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
