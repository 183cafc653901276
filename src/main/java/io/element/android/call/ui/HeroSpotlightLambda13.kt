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
    value0: Int,
    value1: Int,
    value2: Modifier,
    ignored: Int,
    private val classId: Int,
) : Function2<Any?, Any?, Any?> {
    private val value0 = value0
    private val value1 = value1
    private val value2 = value2

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val gapComposer = composer as GapComposer
        when (classId) {
            // All four calls share one argument order: the two ints, the changed flags, the
            // composer and then the modifier.
            0 -> HeroDots(value0, value1, updateChangedFlags(1), gapComposer, value2)
            1 -> HeroPositionPill(value0, value1, updateChangedFlags(1), gapComposer, value2)
            2 -> GalleryCarouselPill(value0, value1, updateChangedFlags(1), gapComposer, value2)
            else -> PinIndicators(value0, value1, updateChangedFlags(1), gapComposer, value2)
        }
        return Unit
    }
}
