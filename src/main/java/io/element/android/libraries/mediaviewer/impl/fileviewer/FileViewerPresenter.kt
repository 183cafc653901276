package io.element.android.libraries.mediaviewer.impl.fileviewer

import io.element.android.libraries.architecture.AssistedImpls

/** The graph hands on its assisted factory. */
class FileViewerPresenter {
    /** Assisted factory: creates a FileViewerPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory {
            companion object : AssistedImpls<Factory>(::Impl)
        }
    }
}
