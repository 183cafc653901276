package io.element.android.features.viewfolder.impl.file

/** The graph hands on its assisted factory. */
class ViewFilePresenter {
    /** Assisted factory: creates a ViewFilePresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
