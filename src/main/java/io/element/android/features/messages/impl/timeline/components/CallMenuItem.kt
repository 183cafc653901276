package io.element.android.features.messages.impl.timeline.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.call.ui.CallFailureLambda
import io.element.android.features.messages.impl.timeline.model.TimelineItem
import io.element.android.libraries.designsystem.components.PlainView

// The timestamp of a timeline event, in its compiled form; clicking it hands the event on.
fun TimelineEventTimestampView(
    event: TimelineItem.Event, onClick: (TimelineItem.Event) -> Unit, modifier: Modifier, isOverlay: Boolean,
    composer: Composer, changed: Int, defaults: Int,
) = PlainView(
    composer, "Sent", event.sentTime, modifier, listOf(event.sentTime to { onClick(event) }),
    restart = CallFailureLambda(event, onClick, modifier, isOverlay, changed, defaults, 3),
)
