/*
 * The join-room content's room name; when it is null, JoinRoomContent shows the room id or alias
 * instead.
 */
package io.element.android.features.joinroom.impl

class ContentState(val roomName: String?)
