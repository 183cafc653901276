package io.element.android.libraries.mediaviewer.impl.gallery

import io.element.android.libraries.matrix.api.core.UserId

/** The media gallery of a room; [mediaLoader] is the id of the session's user it loads for. */
class MediaGalleryPresenter(val mediaLoader: UserId) {
    /** Assisted factory: creates a MediaGalleryPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
