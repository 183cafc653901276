/*
 * Keeps one preferences store per name, made on the first request and returned again on each later
 * one.
 */
package io.element.android.libraries.preferences.impl.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStore
import androidx.datastore.preferences.core.Preferences
import java.util.concurrent.ConcurrentHashMap

class DefaultPreferencesDataStoreFactory(val context: Context) {
    /**
     * A concurrent map, so racing create calls for one name still end up with a single stored
     * instance.
     */
    private val stores = ConcurrentHashMap<String, PreferenceDataStore>()

    /** The preferences store of that name, one for the app's lifetime. */
    fun create(name: String): DataStore<Preferences> = stores.getOrPut(name) { PreferenceDataStore() }
}
