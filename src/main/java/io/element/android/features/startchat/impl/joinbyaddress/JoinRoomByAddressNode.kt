package io.element.android.features.startchat.impl.joinbyaddress

/** A navigation node of the app; the graph keys its node factory by this class. */
class JoinRoomByAddressNode
