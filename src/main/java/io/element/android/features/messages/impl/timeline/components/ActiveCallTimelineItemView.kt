package io.element.android.features.messages.impl.timeline.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.messages.impl.link.ContentLambda
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.features.messages.impl.timeline.model.TimelineItem
import io.element.android.features.messages.impl.timeline.model.event.RtcNotificationState

fun GroupCallBody(event: TimelineItem.Event, state: RtcNotificationState.Active, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, ContentLambda(event, state, modifier, changed, 13), modifier, "Call started", event.sentTime)
