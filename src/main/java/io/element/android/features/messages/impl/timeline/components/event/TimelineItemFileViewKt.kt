/*
 * Renders a single gallery item with its caption, and the live location overlay, each through
 * Plain with one labelled action.
 */
package io.element.android.features.messages.impl.timeline.components.event

import io.element.android.features.messages.impl.link.ContentLambda
import androidx.compose.ui.Modifier
import io.element.android.features.messages.impl.timeline.model.event.TimelineItemLocationContent
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.Composer
import io.element.android.appnav.root.RootViewLambda
import io.element.android.features.messages.impl.timeline.model.event.GalleryItem
import io.element.android.libraries.designsystem.components.Plain

object TimelineItemFileViewKt {
    /**
     * The title is the item's file name and the text is its caption, with a null modifier. Open
     * runs onClick, while onLongClick reaches only the restart lambda.
     */
    fun SingleItemLayout__MWkRNA(caption: String, item: GalleryItem, onClick: Function0<*>, onLongClick: Function0<*>, composer: Composer, changed: Int) =
        Plain(composer, RootViewLambda(subject = caption, firstArg = onClick, secondArg = item, content = onLongClick, changedFlags = changed, id = 25), null, item.filename, caption, "Open" to onClick)

    /**
     * Shows when the live share ends, taken from mode.endsAt, with a Stop action that runs
     * onStopClick.
     */
    @JvmStatic
    fun LiveLocationOverlay(mode: TimelineItemLocationContent.Mode.Live, onStopClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, ContentLambda(mode, onStopClick, modifier, changed, 16), modifier, "Live location", mode.endsAt, "Stop" to onStopClick)
}
