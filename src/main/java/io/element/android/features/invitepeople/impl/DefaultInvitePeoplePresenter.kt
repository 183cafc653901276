package io.element.android.features.invitepeople.impl

import io.element.android.libraries.architecture.ProviderHolders

/** The graph hands on its assisted factory. */
class DefaultInvitePeoplePresenter {
    /** R8-merged Metro factory: it keeps the providers that the node or presenter it stands for is built from. */
    class MetroFactory(vararg val providers: Any?) {
        companion object : ProviderHolders<MetroFactory>({ MetroFactory(*it) })
    }
    /** Assisted factory: creates a DefaultInvitePeoplePresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
