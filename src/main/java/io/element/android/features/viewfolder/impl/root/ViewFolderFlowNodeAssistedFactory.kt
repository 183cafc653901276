package io.element.android.features.viewfolder.impl.root

import io.element.android.libraries.architecture.AssistedImpls

/** Creates its navigation node; the graph puts it in its node-factory map. */
interface ViewFolderFlowNodeAssistedFactory {
    class Impl(val delegateFactory: Any) : ViewFolderFlowNodeAssistedFactory {
        companion object : AssistedImpls<ViewFolderFlowNodeAssistedFactory>(::Impl)
    }
}
