package io.element.android.features.viewfolder.impl.folder

/** The graph hands on its assisted factory. */
class ViewFolderPresenter {
    /** Assisted factory: creates a ViewFolderPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
