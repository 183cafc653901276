package io.element.android.libraries.push.impl.workmanager

/** The graph hands on its assisted factory. */
class DefaultSyncPendingNotificationsRequestBuilder {
    /** Assisted factory: creates a DefaultSyncPendingNotificationsRequestBuilder through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
