package io.element.android.features.licenses.impl

import io.element.android.libraries.architecture.AssistedImpls

/** Creates its navigation node; the graph puts it in its node-factory map. */
interface DependenciesFlowNodeAssistedFactory {
    class Impl(val delegateFactory: Any) : DependenciesFlowNodeAssistedFactory {
        companion object : AssistedImpls<DependenciesFlowNodeAssistedFactory>(::Impl)
    }
}
