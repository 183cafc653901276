package io.element.android.libraries.preferences.impl.store

import io.element.android.libraries.matrix.api.core.SessionId
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.ConcurrentHashMap

/** Hands out one preferences store per session. */
public class DefaultSessionPreferencesStoreFactory() {
    /** As the app graph builds it, from the context and the session observer. */
    public constructor(context: Any?, sessionObserver: Any?) : this()

    private val cache = ConcurrentHashMap<SessionId, DefaultSessionPreferencesStore>()

    public fun get(sessionId: SessionId, sessionCoroutineScope: CoroutineScope): DefaultSessionPreferencesStore =
        cache.getOrPut(sessionId) { DefaultSessionPreferencesStore(sessionId, sessionCoroutineScope) }
}
