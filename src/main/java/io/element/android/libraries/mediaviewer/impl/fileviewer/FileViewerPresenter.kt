package io.element.android.libraries.mediaviewer.impl.fileviewer

import dev.zacsweers.metro.internal.InstanceFactory

/** The graph hands on its assisted factory. */
class FileViewerPresenter {
    /** Assisted factory: creates a FileViewerPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory {
            companion object {
                fun create(delegateFactory: Any): InstanceFactory<Factory> = InstanceFactory(Impl(delegateFactory))
            }
        }
    }
}
