package io.element.android.features.messages.impl.attachments.preview

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.call.ui.HeroSpotlightLambda13
import io.element.android.libraries.designsystem.components.PlainView

// The attachment preview's gallery position, in its compiled form: the current item (from 0) of a count.
fun GalleryCarouselPill(current: Int, count: Int, changed: Int, composer: Composer, modifier: Modifier) = PlainView(
    composer, "Gallery", "${current + 1} of $count", modifier, restart = HeroSpotlightLambda13(current, count, modifier, changed, 2),
)
