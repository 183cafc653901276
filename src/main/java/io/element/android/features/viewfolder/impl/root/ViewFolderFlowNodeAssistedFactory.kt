package io.element.android.features.viewfolder.impl.root

import dev.zacsweers.metro.internal.InstanceFactory

/** Creates its navigation node; the graph puts it in its node-factory map. */
interface ViewFolderFlowNodeAssistedFactory {
    class Impl(val delegateFactory: Any) : ViewFolderFlowNodeAssistedFactory {
        companion object {
            @JvmStatic fun create(delegateFactory: Any) = InstanceFactory(Impl(delegateFactory))
        }
    }
}
