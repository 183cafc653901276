package io.element.android.libraries.matrix.impl.network

import io.element.android.libraries.architecture.AssistedImpls

/** The graph hands on its assisted factory. */
class RustHttpClient {
    /** Assisted factory: creates a RustHttpClient through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory {
        companion object : AssistedImpls<Factory>(::Impl)
    }
    }
}
