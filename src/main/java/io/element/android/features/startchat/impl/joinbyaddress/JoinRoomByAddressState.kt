/*
 * Holds one room address as a String and nothing else.
 */
package io.element.android.features.startchat.impl.joinbyaddress

class JoinRoomByAddressState(val address: String)
