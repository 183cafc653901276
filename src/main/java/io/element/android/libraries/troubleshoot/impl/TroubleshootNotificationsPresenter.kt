package io.element.android.libraries.troubleshoot.impl

/** The graph hands on its assisted factory. */
class TroubleshootNotificationsPresenter {
    /** Assisted factory: creates a TroubleshootNotificationsPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
