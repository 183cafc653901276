package io.element.android.features.licenses.impl

/** Creates its navigation node; the graph puts it in its node-factory map. */
interface DependenciesFlowNodeAssistedFactory {
    class Impl(val delegateFactory: Any) : DependenciesFlowNodeAssistedFactory
}
