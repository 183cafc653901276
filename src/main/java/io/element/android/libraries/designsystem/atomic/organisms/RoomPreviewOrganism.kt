@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package io.element.android.libraries.designsystem.atomic.organisms

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import io.element.android.call.ui.CallTileStatsLambda0
import io.element.android.libraries.designsystem.components.PlainView

/** A room's preview in its compiled form: avatar, title and subtitle, then its description and member count. */
fun RoomPreviewOrganism(
    avatar: ComposableLambdaImpl?, title: ComposableLambdaImpl?, subtitle: ComposableLambdaImpl?, modifier: Modifier?,
    description: Function3<*, *, *, *>?, memberCount: Function3<*, *, *, *>?, composer: Composer?, changed: Int, defaults: Int,
) = PlainView(
    composer!!, "Room preview", modifier = modifier,
    content = {
        listOfNotNull(avatar, title, subtitle).forEach { it.invoke(currentComposer, 0) }
        Column { listOfNotNull(description, memberCount).forEach { (it as Function3<ColumnScope, Composer, Int, Any?>)(this, currentComposer, 0) } }
    },
    restart = CallTileStatsLambda0(avatar, title, subtitle, modifier, description, memberCount, changed, defaults, 2),
)
