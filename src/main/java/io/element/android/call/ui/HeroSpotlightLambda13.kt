@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

/*
 * Invokes one of four composables with the same two ints and Modifier, picked by classId, and
 * casts the composer argument to GapComposer. The incoming changed argument is ignored; each call
 * gets updateChangedFlags(1) instead. The fourth constructor argument is not stored.
 */
package io.element.android.call.ui

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import io.element.android.features.messages.impl.attachments.preview.GalleryCarouselPill
import io.element.android.features.lockscreen.impl.unlock.PinIndicators

/**
 * Runs one of several composable calls, selected by [classId].
 */
class HeroSpotlightLambda13(
    current: Int,
    count: Int,
    modifier: Modifier,
    ignored: Int,
    private val classId: Int,
) : Function2<Any?, Any?, Any?> {
    private val current = current
    private val count = count
    private val modifier = modifier

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val gapComposer = composer as GapComposer
        when (classId) {
            // All four calls share one argument order: the two ints, the changed flags, the
            // composer and then the modifier.
            0 -> HeroDots(current, count, updateChangedFlags(1), gapComposer, modifier)
            1 -> HeroPositionPill(current, count, updateChangedFlags(1), gapComposer, modifier)
            2 -> GalleryCarouselPill(current, count, updateChangedFlags(1), gapComposer, modifier)
            else -> PinIndicators(current, count, updateChangedFlags(1), gapComposer, modifier)
        }
        return Unit
    }
}
