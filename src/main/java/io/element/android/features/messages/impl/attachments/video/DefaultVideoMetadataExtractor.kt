package io.element.android.features.messages.impl.attachments.video

/** The graph hands on its assisted factory. */
class DefaultVideoMetadataExtractor {
    /** Assisted factory: creates a DefaultVideoMetadataExtractor through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
