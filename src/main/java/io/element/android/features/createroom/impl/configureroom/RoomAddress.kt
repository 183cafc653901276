package io.element.android.features.createroom.impl.configureroom

public sealed interface RoomAddress {
    public data class AutoFilled(val address: String) : RoomAddress
}
