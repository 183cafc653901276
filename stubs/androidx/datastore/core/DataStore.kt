package androidx.datastore.core

import kotlinx.coroutines.flow.Flow

/** Stand-in for AndroidX DataStore's store (not served here): its data and its one-at-a-time update. */
interface DataStore<T> {
    val data: Flow<T>

    suspend fun updateData(transform: suspend (t: T) -> T): T
}
