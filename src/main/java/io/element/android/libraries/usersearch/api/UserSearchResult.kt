package io.element.android.libraries.usersearch.api

import io.element.android.libraries.matrix.api.room.RoomMember

/** A user found by the user search. */
class UserSearchResult(val matrixUser: RoomMember)
