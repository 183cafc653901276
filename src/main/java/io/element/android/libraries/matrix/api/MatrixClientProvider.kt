/*
 * Looks up a session's Matrix client, returning it inside a Result.
 */
package io.element.android.libraries.matrix.api

import io.element.android.libraries.matrix.api.core.SessionId

interface MatrixClientProvider {
    suspend fun getOrRestore(sessionId: SessionId): Result<MatrixClient>
}
