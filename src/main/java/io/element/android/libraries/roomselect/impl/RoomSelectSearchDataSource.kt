package io.element.android.libraries.roomselect.impl

import io.element.android.libraries.architecture.AssistedImpls

/** The graph hands on its assisted factory. */
class RoomSelectSearchDataSource {
    /** Assisted factory: creates a RoomSelectSearchDataSource through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory {
            companion object : AssistedImpls<Factory>(::Impl)
        }
    }
}
