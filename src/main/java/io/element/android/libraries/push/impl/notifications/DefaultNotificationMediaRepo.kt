package io.element.android.libraries.push.impl.notifications

/** The graph hands on its assisted factory. */
class DefaultNotificationMediaRepo {
    /** Assisted factory: creates a DefaultNotificationMediaRepo through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
