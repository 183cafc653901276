package io.element.android.libraries.push.api


import io.element.android.libraries.push.api.history.PushHistoryItem
import kotlinx.coroutines.flow.Flow

/** Registers the sessions for push with the chosen push provider. */
interface PushService {
    /** The pushes received, as the push database records them. */
    fun getPushHistoryItemsFlow(): Flow<List<PushHistoryItem>>
}
