package io.element.android.libraries.matrix.impl.network

import dev.zacsweers.metro.internal.InstanceFactory

/** The graph hands on its assisted factory. */
class RustHttpClient {
    /** Assisted factory: creates a RustHttpClient through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory {
        companion object {
            fun create(delegateFactory: Any): InstanceFactory<Factory> = InstanceFactory(Impl(delegateFactory))
        }
    }
    }
}
