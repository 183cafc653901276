package io.element.android.features.messages.impl.voicemessages.composer

/** The graph hands on its assisted factory. */
class DefaultVoiceMessageComposerPresenter {
    /** Assisted factory: creates a DefaultVoiceMessageComposerPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
