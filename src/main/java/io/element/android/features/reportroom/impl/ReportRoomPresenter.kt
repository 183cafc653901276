package io.element.android.features.reportroom.impl

/** The graph hands on its assisted factory. */
class ReportRoomPresenter {
    /** Assisted factory: creates a ReportRoomPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
