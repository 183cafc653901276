package io.element.android.features.licenses.impl

import dev.zacsweers.metro.internal.InstanceFactory

/** Creates its navigation node; the graph puts it in its node-factory map. */
interface DependenciesFlowNodeAssistedFactory {
    class Impl(val delegateFactory: Any) : DependenciesFlowNodeAssistedFactory {
        companion object {
            @JvmStatic fun create(delegateFactory: Any) = InstanceFactory(Impl(delegateFactory))
        }
    }
}
