package io.element.android.features.viewfolder.impl.folder

import io.element.android.libraries.architecture.AssistedImpls

/** The graph hands on its assisted factory. */
class ViewFolderPresenter {
    /** Assisted factory: creates a ViewFolderPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory {
            companion object : AssistedImpls<Factory>(::Impl)
        }
    }
}
