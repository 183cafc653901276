package io.element.android.libraries.mediaviewer.impl.local.image

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.call.ui.ElementCallWindowKtExternalSyntheticLambda14
import io.element.android.libraries.designsystem.components.PlainView
import io.element.android.libraries.mediaviewer.api.local.LocalMedia
import io.element.android.libraries.mediaviewer.impl.local.LocalMediaViewState

// An image in the media viewer, in its compiled form: its name; a click shows or hides the bars.
fun MediaImageView(
    state: LocalMediaViewState, media: LocalMedia, isDisplayed: Boolean, onClick: () -> Unit, modifier: Modifier,
    composer: Composer, changed: Int,
) = PlainView(
    composer, media.name ?: media.uri, if (state.isZoomed) "Zoomed" else null, modifier, listOf("Image" to onClick),
    restart = ElementCallWindowKtExternalSyntheticLambda14(changed, 11, modifier, state, media, onClick, isDisplayed),
)
