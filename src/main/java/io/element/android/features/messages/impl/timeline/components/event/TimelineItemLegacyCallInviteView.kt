package io.element.android.features.messages.impl.timeline.components.event

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.joinroom.impl.JoinRoomViewLambda38
import io.element.android.libraries.designsystem.components.Plain

/** A timeline item for a call invite of the older call kind, which the app no longer joins. */
fun TimelineItemLegacyCallInviteView(modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, JoinRoomViewLambda38(modifier, changed, 9), modifier, "Call not supported", null)
