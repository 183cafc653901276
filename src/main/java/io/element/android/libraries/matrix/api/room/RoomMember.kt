/*
 * Pairs a room member's user id with an optional display name.
 */
package io.element.android.libraries.matrix.api.room

class RoomMember(val userId: String, val displayName: String?)
