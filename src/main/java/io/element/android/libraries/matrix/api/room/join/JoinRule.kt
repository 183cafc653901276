package io.element.android.libraries.matrix.api.room.join

/** Who may join a room. */
enum class JoinRule { Public, Invite, Knock, Restricted }
