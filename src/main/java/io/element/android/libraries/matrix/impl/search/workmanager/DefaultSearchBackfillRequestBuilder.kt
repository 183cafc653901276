package io.element.android.libraries.matrix.impl.search.workmanager

/** The graph hands on its assisted factory. */
class DefaultSearchBackfillRequestBuilder {
    /** Assisted factory: creates a DefaultSearchBackfillRequestBuilder through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
