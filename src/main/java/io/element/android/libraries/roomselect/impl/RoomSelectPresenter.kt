package io.element.android.libraries.roomselect.impl

import dev.zacsweers.metro.internal.InstanceFactory

/** The graph hands on its assisted factory. */
class RoomSelectPresenter {
    /** Assisted factory: creates a RoomSelectPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory {
            companion object {
                fun create(delegateFactory: Any): InstanceFactory<Factory> = InstanceFactory(Impl(delegateFactory))
            }
        }
    }
}
