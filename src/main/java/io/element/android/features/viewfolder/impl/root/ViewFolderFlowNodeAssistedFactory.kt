package io.element.android.features.viewfolder.impl.root

/** Creates its navigation node; the graph puts it in its node-factory map. */
interface ViewFolderFlowNodeAssistedFactory {
    class Impl(val delegateFactory: Any) : ViewFolderFlowNodeAssistedFactory
}
