package io.element.android.libraries.mediaviewer.impl.local

import androidx.compose.runtime.Composer
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.mediaviewer.api.local.LocalMedia
import io.element.android.libraries.ui.common.nodes.EmptyViewLambda

/** Draws a local media file. */
class DefaultLocalMediaRenderer(textFileViewer: Any? = null, audioFocus: Any? = null) {
    /** Draws [localMedia]: its name, else its address. */
    fun Render(localMedia: LocalMedia, composer: Composer, changed: Int) =
        Plain(composer, EmptyViewLambda(changed, 24, this, localMedia), null, "Media", localMedia.name ?: localMedia.uri)
}
