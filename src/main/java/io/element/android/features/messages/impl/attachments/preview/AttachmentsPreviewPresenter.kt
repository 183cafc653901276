package io.element.android.features.messages.impl.attachments.preview

/** The graph hands on its assisted factory. */
class AttachmentsPreviewPresenter {
    /** Assisted factory: creates a AttachmentsPreviewPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
