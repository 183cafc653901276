package io.element.android.features.messages.impl.actionlist.model

/** An action offered on a timeline item. */
data class TimelineItemAction(val name: String)
