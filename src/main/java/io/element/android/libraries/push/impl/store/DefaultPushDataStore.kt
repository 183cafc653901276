package io.element.android.libraries.push.impl.store

import io.element.android.libraries.matrix.api.core.EventId
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.push.api.history.PushHistoryItem
import io.element.android.libraries.push.impl.db.PushHistory
import io.element.android.libraries.push.impl.impl.PushDatabaseImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.RetryWhenUnsafeFlow

/** The push data: the push history rows of the push database, read as the screen's items. */
class DefaultPushDataStore(val pushDatabase: Any?, val dateFormatter: Any?, val dispatchers: Any?, val dataStoreFactory: Any?) {
    /** The history items of the rows that [rows] (the push history query) gives each time it changes. */
    fun pushHistoryItemsFlow(rows: Flow<List<PushHistory>>): Flow<Any?> = RetryWhenUnsafeFlow(1, rows, this)

    /** The history items of the push database's push history table. */
    fun getPushHistoryItemsFlow() = pushHistoryItemsFlow((pushDatabase as PushDatabaseImpl).pushHistory)

    fun toPushHistoryItem(row: PushHistory) = PushHistoryItem(
        row.pushDate, row.providerInfo, row.eventId?.let(::EventId), row.roomId?.let(::RoomId), row.sessionId?.let(::SessionId),
        row.hasBeenResolved != 0L, row.comment,
    )
}
