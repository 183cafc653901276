package androidx.datastore.preferences.core

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Stand-in for AndroidX DataStore Preferences (not served here): typed keys over a map of values. */
class Preferences(private val values: Map<Key<*>, Any?> = emptyMap()) {
    fun asMap(): Map<Key<*>, Any?> = values

    data class Key<T>(val name: String)

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: Key<T>): T? = values[key] as T?
}

/** A preferences store; this stand-in keeps its preferences in memory. */
class PreferenceDataStore(@JvmField val delegate: DataStore<Preferences>) : DataStore<Preferences> by delegate {
    constructor() : this(object : DataStore<Preferences> {
        private val state = MutableStateFlow(Preferences())
        private val lock = Mutex()
        override val data: StateFlow<Preferences> = state
        override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences) =
            lock.withLock { transform(state.value).also { state.value = it } }
    })
}
