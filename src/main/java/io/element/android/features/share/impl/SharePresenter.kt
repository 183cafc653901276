package io.element.android.features.share.impl

import dev.zacsweers.metro.internal.InstanceFactory

/** The graph hands on its assisted factory. */
class SharePresenter {
    /** Assisted factory: creates a SharePresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory {
            companion object {
                fun create(delegateFactory: Any): InstanceFactory<Factory> = InstanceFactory(Impl(delegateFactory))
            }
        }
    }
}
