package io.element.android.libraries.accountselect.impl

/** The graph hands on its assisted factory. */
class AccountSelectPresenter {
    /** Assisted factory: creates a AccountSelectPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
