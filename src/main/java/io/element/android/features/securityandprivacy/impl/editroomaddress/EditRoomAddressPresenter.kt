package io.element.android.features.securityandprivacy.impl.editroomaddress

/** The graph hands on its assisted factory. */
class EditRoomAddressPresenter {
    /** Assisted factory: creates a EditRoomAddressPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
