package io.element.android.libraries.preferences.impl.store

import io.element.android.libraries.matrix.api.core.SessionId
import kotlinx.coroutines.CoroutineScope

/** The preferences of one session. */
public class DefaultSessionPreferencesStore(public val sessionId: SessionId, public val sessionCoroutineScope: CoroutineScope)
