package io.element.android.features.poll.impl.data

/** The graph hands on its assisted factory. */
class PollRepository {
    /** R8-merged Metro factory: it keeps the providers that the node or presenter it stands for is built from. */
    class MetroFactory(vararg val providers: Any?)
    /** Assisted factory: creates a PollRepository through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
