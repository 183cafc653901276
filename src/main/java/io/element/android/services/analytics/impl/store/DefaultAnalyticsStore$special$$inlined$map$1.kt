package io.element.android.services.analytics.impl.store

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBuilderHolder

/**
 * The analytics store's map steps over its preferences: id 0 gives the user's consent (the key in
 * url), id 1 whether it was asked for (the key in method); each is false until stored.
 */
class `DefaultAnalyticsStore$special$$inlined$map$1`(
    private val data: Flow<Preferences>, private val keys: RequestBuilderHolder, private val id: Int,
) : Flow<Boolean> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Boolean>) = data.collect { preferences ->
        collector.emit(preferences[(if (id == 0) keys.url else keys.method) as Preferences.Key<Boolean>] ?: false)
    }
}
