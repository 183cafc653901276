package io.element.android.libraries.troubleshoot.impl.history

import io.element.android.libraries.push.api.history.PushHistoryItem

/** The push-history screen's state. */
class PushHistoryState(
    val pushCounter: Int,
    val pushHistoryItems: List<PushHistoryItem>,
    val showOnlyErrors: Boolean,
    val eventSink: (PushHistoryEvent) -> Unit,
)
