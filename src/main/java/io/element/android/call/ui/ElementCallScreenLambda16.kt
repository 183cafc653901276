/*
 * Routes each two-argument call to one behaviour chosen by kind, all built around the single
 * stored Function1. Kinds 0, 1, 2 and 8, and any unlisted value, treat p1 as a GapComposer and
 * emit UI. Kinds 3 to 6 turn two strings into a Link for the function. Kind 7 maps lifecycle
 * events to rageshake detection events. Every branch returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class)

package io.element.android.call.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.updateChangedFlags
import androidx.lifecycle.Lifecycle
import io.element.android.features.analytics.impl.AnalyticsOptInFooter
import io.element.android.features.analytics.impl.`AnalyticsOptInViewKt$AnalyticsOptInView$1$1`
import io.element.android.features.rageshake.api.detection.RageshakeDetectionEvent
import io.element.android.features.rageshake.api.screenshot.TakeScreenshot
import io.element.android.features.roomdetails.impl.`RoomDetailsViewKt$$ExternalSyntheticLambda33`
import io.element.android.libraries.designsystem.components.button.BackButton
import io.element.android.wysiwyg.link.Link

/**
 * kind is fixed at construction, so one instance always runs the same branch; function is the only
 * captured state, and every branch passes it on or invokes it.
 */
class ElementCallScreenLambda16(
    val kind: Int,
    val function: Function1<Any?, Any?>
) : Function2<Any?, Any?, Any?> {

    // Only the last Int selects the kind; the middle one is ignored.
    constructor(function: Function1<Any?, Any?>, unused: Int, kind: Int) : this(kind, function)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Composer.Empty marks a slot that holds nothing remembered yet; kind 2 and the default
        // branch compare against it by identity.
        val empty = Composer.Companion.Empty
        // The kind chosen at construction selects which lambda body runs.
        when (kind) {
            0 -> {
                // p1 must be a GapComposer; null or any other Composer makes the cast throw.
                val composer = p1 as GapComposer
                // Kinds 0, 1 and 8 ignore p2 and pass on only the mask from
                // updateChangedFlags(1).
                ReportScreenReader(function, composer, updateChangedFlags(1))
                return Unit
            }
            1 -> {
                val composer = p1 as GapComposer
                ReportScreenStopped(function, composer, updateChangedFlags(1))
                return Unit
            }
            2 -> {
                val composer = p1 as GapComposer
                val dirty = p2 as Int
                // The first argument is false only when bits 0–1 of the mask are 0b10, for
                // example mask 2. Mask 3 passes true for both arguments.
                if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                    // The callback is rebuilt only when function differs from the one seen in the
                    // last composition or the slot is still empty, so a stable function keeps the
                    // same callback instance.
                    val changed = composer.changed(function)
                    var rememberedValue = composer.rememberedValue()
                    if (changed || rememberedValue === empty) {
                        rememberedValue = `AnalyticsOptInViewKt$AnalyticsOptInView$1$1`(1, function)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // rememberedValue reads slots in call order, so these two caches must keep
                    // this sequence across recompositions. Both wrap the same function and differ
                    // only in the first argument, 1 or 2.
                    val changed2 = composer.changed(function)
                    var rememberedValue2 = composer.rememberedValue()
                    if (changed2 || rememberedValue2 === empty) {
                        rememberedValue2 = `AnalyticsOptInViewKt$AnalyticsOptInView$1$1`(2, function)
                        composer.updateRememberedValue(rememberedValue2)
                    }
                    AnalyticsOptInFooter(
                        rememberedValue as Function0<Unit>,
                        rememberedValue2 as Function0<Unit>,
                        composer,
                        0
                    )
                } else {
                    // When nothing needs to run, the rest of the group is skipped and both
                    // remembered slots stay untouched.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                // Kinds 3 to 6 behave identically: p1 and p2 become the two Link arguments in that
                // order, and a null or non-String argument throws before function is called.
                function.invoke(Link(p1 as String, p2 as String))
                return Unit
            }
            4 -> {
                function.invoke(Link(p1 as String, p2 as String))
                return Unit
            }
            5 -> {
                function.invoke(Link(p1 as String, p2 as String))
                return Unit
            }
            6 -> {
                function.invoke(Link(p1 as String, p2 as String))
                return Unit
            }
            7 -> {
                // p1 is ignored. Only ON_RESUME and ON_PAUSE reach function, so it sees a start on
                // each resume and a stop on each pause; every other event, ON_ANY included, does
                // nothing.
                when (p2 as Lifecycle.Event) {
                    Lifecycle.Event.ON_RESUME -> {
                        function.invoke(RageshakeDetectionEvent.StartDetection)
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        function.invoke(RageshakeDetectionEvent.StopDetection)
                    }
                    Lifecycle.Event.ON_CREATE,
                    Lifecycle.Event.ON_START,
                    Lifecycle.Event.ON_STOP,
                    Lifecycle.Event.ON_DESTROY,
                    Lifecycle.Event.ON_ANY -> Unit
                }
                return Unit
            }
            8 -> {
                val composer = p1 as GapComposer
                TakeScreenshot(function, composer, updateChangedFlags(1))
                return Unit
            }
            else -> {
                val composer = p1 as GapComposer
                val dirty = p2 as Int
                // Any kind outside 0 to 8, such as 9 or -1, lands here. The skip test and the
                // keyed remember below follow the same rules as kind 2.
                if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                    val changed = composer.changed(function)
                    var rememberedValue = composer.rememberedValue()
                    if (changed || rememberedValue === empty) {
                        rememberedValue = `RoomDetailsViewKt$$ExternalSyntheticLambda33`(27, function)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    BackButton(rememberedValue as Function0<Unit>, null, null, null, false, composer, 0, 30)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
