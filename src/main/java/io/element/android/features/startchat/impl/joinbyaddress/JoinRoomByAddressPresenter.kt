package io.element.android.features.startchat.impl.joinbyaddress

/** The graph hands on its assisted factory. */
class JoinRoomByAddressPresenter {
    /** Assisted factory: creates a JoinRoomByAddressPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
