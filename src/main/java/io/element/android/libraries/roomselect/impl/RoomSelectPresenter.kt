package io.element.android.libraries.roomselect.impl

import io.element.android.libraries.architecture.AssistedImpls

/** The graph hands on its assisted factory. */
class RoomSelectPresenter {
    /** Assisted factory: creates a RoomSelectPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory {
            companion object : AssistedImpls<Factory>(::Impl)
        }
    }
}
