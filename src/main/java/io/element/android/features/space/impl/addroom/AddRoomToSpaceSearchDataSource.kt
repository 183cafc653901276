package io.element.android.features.space.impl.addroom

/** The graph hands on its assisted factory. */
class AddRoomToSpaceSearchDataSource {
    /** Assisted factory: creates a AddRoomToSpaceSearchDataSource through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
