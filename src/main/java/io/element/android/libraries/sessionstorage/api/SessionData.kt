package io.element.android.libraries.sessionstorage.api

import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.user.MatrixUser

/** A stored session: whose it is, and the profile last seen for that user. */
data class SessionData(val userId: UserId, val userDisplayName: String? = null, val userAvatarUrl: String? = null) {
    fun toMatrixUser() = MatrixUser(userId, userDisplayName, userAvatarUrl)
}
