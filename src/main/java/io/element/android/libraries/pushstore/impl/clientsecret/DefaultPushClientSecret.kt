/*
 * Gives each session a push client secret that stays the same across calls. The store is read
 * first, and only when it holds none does the factory make one, which is stored before it is
 * returned.
 */
package io.element.android.libraries.pushstore.impl.clientsecret

import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.pushstore.api.clientsecret.PushClientSecretFactory
import io.element.android.libraries.pushstore.api.clientsecret.PushClientSecretStore

public class DefaultPushClientSecret(
    private val pushClientSecretFactory: PushClientSecretFactory,
    private val pushClientSecretStore: PushClientSecretStore,
) {
    /** The user's secret; the first call makes and stores it. */
    public suspend fun getSecretForUser(userId: SessionId): String =
        pushClientSecretStore.getSecret(userId)
            ?: pushClientSecretFactory.create().also { pushClientSecretStore.storeSecret(userId, it) }
}
