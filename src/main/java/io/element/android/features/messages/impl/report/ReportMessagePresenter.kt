package io.element.android.features.messages.impl.report

/** ReportMessagePresenter: the graph only hands on its merged factory. */
class ReportMessagePresenter {
    /** R8-merged Metro factory: it keeps the providers that the node or presenter it stands for is built from. */
    class MetroFactory(vararg val providers: Any?)
    /** Assisted factory: creates a ReportMessagePresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
