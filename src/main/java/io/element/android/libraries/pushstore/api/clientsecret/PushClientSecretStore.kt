/*
 * Declares how a push client secret is made and how each session's secret is read back or saved.
 */
package io.element.android.libraries.pushstore.api.clientsecret

import io.element.android.libraries.matrix.api.core.SessionId

public interface PushClientSecretFactory {
    public fun create(): String
}

public interface PushClientSecretStore {
    public suspend fun getSecret(userId: SessionId): String?
    public suspend fun storeSecret(userId: SessionId, clientSecret: String)
}
