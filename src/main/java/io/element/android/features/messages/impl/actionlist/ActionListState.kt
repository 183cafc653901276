package io.element.android.features.messages.impl.actionlist

/** The action list's state: where its events go. */
class ActionListState(val eventSink: (ActionListEvent) -> Unit)
