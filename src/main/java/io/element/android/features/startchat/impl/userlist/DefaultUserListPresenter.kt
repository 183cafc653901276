package io.element.android.features.startchat.impl.userlist

/** The graph hands on its assisted factory. */
class DefaultUserListPresenter {
    /** Assisted factory: creates a DefaultUserListPresenter through the merged delegate factory. */
    interface DefaultUserListFactory {
        class Impl(val delegateFactory: Any) : DefaultUserListFactory
    }
}
