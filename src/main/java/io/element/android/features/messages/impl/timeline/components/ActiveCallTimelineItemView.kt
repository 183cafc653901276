/*
 * Renders the bodies of active call items in the timeline: a group call showing when it started,
 * and a direct-message call shown as ongoing.
 */
package io.element.android.features.messages.impl.timeline.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.messages.impl.link.ContentLambda
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.features.messages.impl.timeline.model.TimelineItem
import io.element.android.features.messages.impl.timeline.model.event.RtcNotificationState
import io.element.android.libraries.ui.common.nodes.EmptyViewLambda

/**
 * Titled Call started, with the event's sent time as text; the event and state reach only the
 * restart lambda, and no actions are offered.
 */
fun GroupCallBody(event: TimelineItem.Event, state: RtcNotificationState.Active, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, ContentLambda(event, state, modifier, changed, 13), modifier, "Call started", event.sentTime)

/** The body of a direct-message call that is still going on. */
fun DirectMessageCallBody(state: RtcNotificationState.Active, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, EmptyViewLambda(changed, 1, state, modifier), modifier, "Call", "Ongoing")
