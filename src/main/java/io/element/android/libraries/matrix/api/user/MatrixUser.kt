package io.element.android.libraries.matrix.api.user

import io.element.android.libraries.matrix.api.core.UserId

/** A Matrix user as shown in lists: id, display name and avatar. */
data class MatrixUser(val userId: UserId, val displayName: String? = null, val avatarUrl: String? = null)
