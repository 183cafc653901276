package io.element.android.libraries.matrix.impl.search

/** The graph hands on its assisted factory. */
class RustSearchBackfillService {
    /** Assisted factory: creates a RustSearchBackfillService through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
