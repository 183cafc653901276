/*
 * Keeps one string entry per session, keyed by the session id's value, in a preferences data
 * store. getSecret reads one snapshot of that store, and storeSecret rewrites the whole map with
 * the entry added.
 */
package io.element.android.libraries.pushstore.impl.clientsecret

import androidx.datastore.preferences.core.Preferences
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import io.element.android.libraries.pushstore.api.clientsecret.PushClientSecretStore
import kotlinx.coroutines.flow.first

/** Keeps each user's push client secret in the app's preferences store "push_client_secret_store". */
class DataStorePushClientSecretStore(preferenceDataStoreFactory: DefaultPreferencesDataStoreFactory) : PushClientSecretStore {
    private val store = preferenceDataStoreFactory.create("push_client_secret_store")

    /**
     * Takes only the first emitted snapshot, so it returns the value at call time, or null when
     * the session has no entry.
     */
    override suspend fun getSecret(userId: SessionId): String? = store.data.first()[Preferences.Key<String>(userId.value)]

    override suspend fun storeSecret(userId: SessionId, clientSecret: String) {
        // Copies every existing entry and then adds this one; because the right side of map plus
        // wins, a second call for the same session replaces its earlier secret.
        store.updateData { Preferences(it.asMap() + (Preferences.Key<String>(userId.value) to clientSecret)) }
    }
}
