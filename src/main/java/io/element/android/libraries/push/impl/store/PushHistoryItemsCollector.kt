package io.element.android.libraries.push.impl.store

import io.element.android.libraries.push.impl.db.PushHistory
import kotlinx.coroutines.flow.FlowCollector

/** The push data store's map: each list of push history rows goes on as the list of their items. */
class PushHistoryItemsCollector(
    private val downstream: FlowCollector<Any?>, private val store: DefaultPushDataStore, val id: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit((value as List<*>).map { store.toPushHistoryItem(it as PushHistory) })
}
