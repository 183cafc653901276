package io.element.android.libraries.emoji.impl.picker

/** The graph hands on its assisted factory. */
class DefaultEmojiPickerPresenter {
    /** Assisted factory: creates a DefaultEmojiPickerPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
