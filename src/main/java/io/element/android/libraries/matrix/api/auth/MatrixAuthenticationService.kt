package io.element.android.libraries.matrix.api.auth

import io.element.android.libraries.matrix.api.MatrixClient
import io.element.android.libraries.matrix.api.core.SessionId

/** Signs in to a homeserver and restores sessions. */
interface MatrixAuthenticationService {
    suspend fun restoreSession(sessionId: SessionId): Result<MatrixClient>
}
