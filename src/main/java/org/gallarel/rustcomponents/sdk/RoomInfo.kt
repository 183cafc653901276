package org.gallarel.rustcomponents.sdk

public class RoomInfo(public val id: String, public val displayName: String?)
