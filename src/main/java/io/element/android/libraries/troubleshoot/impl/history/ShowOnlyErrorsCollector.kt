package io.element.android.libraries.troubleshoot.impl.history

import androidx.compose.runtime.MutableState
import io.element.android.libraries.push.api.history.PushHistoryItem
import kotlinx.coroutines.flow.FlowCollector

/** The push-history presenter's map: while [showOnlyErrors] holds true, only the pushes that were not resolved go on. */
class ShowOnlyErrorsCollector(
    private val downstream: FlowCollector<Any?>, private val showOnlyErrors: MutableState<*>, val id: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val items = value as List<*>
        downstream.emit(if (showOnlyErrors.value == true) items.filter { !(it as PushHistoryItem).hasBeenResolved } else items)
    }
}
