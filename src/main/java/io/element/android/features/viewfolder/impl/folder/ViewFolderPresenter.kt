package io.element.android.features.viewfolder.impl.folder

import dev.zacsweers.metro.internal.InstanceFactory

/** The graph hands on its assisted factory. */
class ViewFolderPresenter {
    /** Assisted factory: creates a ViewFolderPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory {
            companion object {
                fun create(delegateFactory: Any): InstanceFactory<Factory> = InstanceFactory(Impl(delegateFactory))
            }
        }
    }
}
