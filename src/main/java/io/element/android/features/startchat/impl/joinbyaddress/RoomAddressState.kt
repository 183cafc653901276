/*
 * Has the same shape as JoinRoomByAddressState: a single address String.
 */
package io.element.android.features.startchat.impl.joinbyaddress

class RoomAddressState(val address: String)
