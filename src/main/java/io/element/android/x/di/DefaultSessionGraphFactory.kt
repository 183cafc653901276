package io.element.android.x.di

import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.matrix.impl.RustMatrixClient

/** Creates the graph of a logged-in session from the app graph. */
class DefaultSessionGraphFactory(val appGraph: AppGraph.Impl) {
    /** The graph of the session that this client is logged in to. */
    internal fun create(matrixClient: RustMatrixClient) = AppGraph.Impl.SessionGraphImpl(appGraph, matrixClient)

    /** Metro factory: builds it on the app graph it is handed. */
    class MetroFactory(val appGraph: InstanceFactory<*>) : Factory<DefaultSessionGraphFactory> {
        override fun invoke() = DefaultSessionGraphFactory(appGraph.invoke() as AppGraph.Impl)
    }
}
