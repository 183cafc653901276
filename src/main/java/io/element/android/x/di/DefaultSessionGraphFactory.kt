package io.element.android.x.di

import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.InstanceFactory

/** Creates the graph of a logged-in session from the app graph. */
class DefaultSessionGraphFactory(val appGraph: AppGraph.Impl) {
    /** Metro factory: builds it on the app graph it is handed. */
    class MetroFactory(val appGraph: InstanceFactory<*>) : Factory<DefaultSessionGraphFactory> {
        override fun invoke() = DefaultSessionGraphFactory(appGraph.invoke() as AppGraph.Impl)
    }
}
