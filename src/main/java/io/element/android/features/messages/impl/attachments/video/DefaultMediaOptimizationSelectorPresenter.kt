package io.element.android.features.messages.impl.attachments.video

/** The graph hands on its assisted factory. */
class DefaultMediaOptimizationSelectorPresenter {
    /** Assisted factory: creates a DefaultMediaOptimizationSelectorPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
