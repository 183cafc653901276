package io.element.android.libraries.sessionstorage.api

import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.user.MatrixUser

/** A stored session: whose it is, the profile last seen for that user, and the device it signed in on. */
data class SessionData(val userId: UserId, val userDisplayName: String? = null, val userAvatarUrl: String? = null, val deviceId: String = "") {
    fun toMatrixUser() = MatrixUser(userId, userDisplayName, userAvatarUrl)
}
