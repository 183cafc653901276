package io.element.android.appnav

import io.element.android.libraries.architecture.ProviderHolders

/** LoggedInEventProcessor: the graph only hands on its merged factory. */
class LoggedInEventProcessor {
    /** R8-merged Metro factory: it keeps the providers that the node or presenter it stands for is built from. */
    class MetroFactory(vararg val providers: Any?) {
        companion object : ProviderHolders<MetroFactory>({ MetroFactory(*it) })
    }
    /** Assisted factory: creates a LoggedInEventProcessor through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
