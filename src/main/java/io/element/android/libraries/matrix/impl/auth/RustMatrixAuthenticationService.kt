/*
 * Restores a stored session as a client. The session store looks up the session data by id, and
 * RustMatrixClientFactory restores an SDK client from its user id and device id.
 */
package io.element.android.libraries.matrix.impl.auth

import io.element.android.libraries.matrix.api.MatrixClient
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.impl.RustMatrixClientFactory
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore

/** Built by the app graph from its dependencies; restores the sessions of its session store (sign-in is not rebuilt). */
class RustMatrixAuthenticationService(sessionPathsFactory: Any?, dispatchers: Any?, private val sessionStore: Any?, private val matrixClientFactory: Any?, authenticationExtra: Any?, oAuthConfiguration: Any?, enterpriseService: Any?, featureFlagService: Any?, authenticationOptions: Any?, unusedSessionPathsCleaner: Any?, httpClientFactory: Any?) : io.element.android.libraries.matrix.api.auth.MatrixAuthenticationService {
    /**
     * Every failure ends as a failed Result rather than a throw, including a missing session or a
     * dependency of the wrong type, because the casts run inside runCatching.
     */
    override suspend fun restoreSession(sessionId: SessionId): Result<MatrixClient> = runCatching {
        val sessionData = (sessionStore as DatabaseSessionStore).getSession(sessionId.value) ?: error("No session stored for $sessionId")
        (matrixClientFactory as RustMatrixClientFactory).create(sessionData)
    }
}
