/*
 * Wraps LazyColumn so it can be called with the composer, change flags and a defaults bit mask
 * given by hand, and hosts app views that forward their arguments to Plain or PlainView. The
 * wrapper packs ten arguments into an array, and a stored lambda unpacks them by index, using
 * library defaults for nulls and for masked flags. CreatorView builds its button list from its two
 * flags, and the unchecked casts are why the file suppresses that warning.
 */
@file:Suppress("UNCHECKED_CAST")

// Foundation's LazyColumn and app composables in their compiled form, in the host class the shrinker put it in (under Coil's name; Coil is not on the class path).
package coil3.decode

import io.element.android.features.messages.impl.link.ContentLambda
import io.element.android.features.linknewdevice.impl.screens.number.EnterNumberState
import io.element.android.libraries.designsystem.components.Plain
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.element.android.call.ui.ElementCallScreenLambda26
import io.element.android.libraries.designsystem.components.PlainView
import io.element.android.libraries.ui.common.nodes.EmptyViewLambda
import io.element.android.features.securebackup.impl.setup.views.RecoveryKeyViewState

/**
 * Serves only to hold Metadata and has no members of its own.
 */
object ImageSource {
    /**
     * lazyColumn is created once with this object and shared by every LazyColumn call.
     */
    object Metadata {
        /**
         * This lambda reads the array by fixed index, so it must match LazyColumn's packing. Nulls
         * for modifier, state, padding, arrangement, alignment and fling behavior fall back to the
         * defaults regardless of the mask. Bit 8 forces reverseLayout to false, bit 128 forces
         * userScrollEnabled to true, and bit 256 swaps in a remembered overscroll effect; without
         * that bit a null effect stays null. For example, defaults 136 with reverseLayout true and
         * userScrollEnabled false gives false and true.
         */
        private val lazyColumn: @Composable (Array<Any?>, Int) -> Unit = { a, defaults ->
            LazyColumn(
                a[0] as Modifier? ?: Modifier,
                a[1] as LazyListState? ?: rememberLazyListState(),
                a[2] as PaddingValues? ?: PaddingValues(0.dp),
                defaults and 8 == 0 && a[3] as Boolean,
                a[4] as Arrangement.Vertical? ?: Arrangement.Top,
                a[5] as Alignment.Horizontal? ?: Alignment.Start,
                a[6] as FlingBehavior? ?: ScrollableDefaults.flingBehavior(),
                defaults and 128 != 0 || a[7] as Boolean,
                if (defaults and 256 != 0) rememberOverscrollEffect() else a[8] as OverscrollEffect?,
                a[9] as LazyListScope.() -> Unit,
            )
        }

        /**
         * content is typed Any but must be a LazyListScope.() -> Unit, or the cast inside
         * lazyColumn fails when the lambda runs.
         */
        fun LazyColumn(
            modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
            verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?,
            userScrollEnabled: Boolean, overscrollEffect: OverscrollEffect?, content: Any, composer: Composer, changed: Int, defaults: Int,
        ) {
            // Positions 0 to 9 follow the parameter order and are the indices lazyColumn reads, so
            // inserting or reordering an entry shifts every later read. defaults travels as the
            // lambda's second argument, ahead of composer and changed.
            val args = arrayOf(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, overscrollEffect, content)
            (lazyColumn as Any as ComposableLambda).invoke(args, defaults, composer, changed)
        }

        // A row of placeholder icons with titles, laid out by [horizontal] and [vertical].
        fun IconTitlePlaceholdersRowMolecule_AjpBEmI(modifier: Modifier, horizontal: Arrangement.Horizontal, vertical: Alignment.Vertical, composer: Composer, changed: Int) =
            Plain(composer, io.element.android.features.space.impl.root.SpaceViewLambda12(modifier, horizontal, vertical, changed), modifier, "Placeholders", null)

        /**
         * ContentLambda gets a trailing 1, the detail is the entered number, and Back is the only
         * labelled pair.
         */
        @JvmStatic
        fun EnterNumberView(state: EnterNumberState, onBackClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
            Plain(composer, ContentLambda(state, onBackClick, modifier, changed, 1), modifier, "Enter the number", state.number, "Back" to onBackClick)

        /** The creator row: a button to blur the picture and, when [canEdit], one to edit it. */
        fun CreatorView(
            isBlurred: Boolean, canEdit: Boolean, onBlurClick: () -> Unit, onEditClick: () -> Unit, modifier: Modifier,
            composer: Composer, changed: Int,
        ) = PlainView(
            composer, "Creator", if (isBlurred) "Blurred" else null, modifier,
            listOf((if (isBlurred) "Unblur" else "Blur") to onBlurClick) + if (canEdit) listOf("Edit" to onEditClick) else emptyList(),
            restart = ElementCallScreenLambda26(isBlurred, canEdit, onBlurClick, onEditClick, modifier, changed),
        )

        /** An announcement over the whole screen, with its button to dismiss it. */
        fun FullscreenAnnouncementView(state: io.element.android.features.announcement.impl.AnnouncementState, composer: Composer, changed: Int) =
            PlainView(composer, state.title, buttons = listOf("Got it" to state.onDismiss), restart = io.element.android.call.ui.CallTileLambda2(state, changed))

        /** The recovery key screen's footer. */
        fun RecoveryKeyFooter(state: io.element.android.features.securebackup.impl.setup.views.RecoveryKeyViewState, composer: Composer, changed: Int) =
            PlainView(composer, "Store your recovery key somewhere safe", restart = io.element.android.call.ui.CallTileLambda2(changed, 9, state))

        /** The recovery key as shown once set up; a click copies it. */
        @JvmStatic
        fun RecoveryKeyStaticContent(state: RecoveryKeyViewState, onClick: Function0<*>, composer: Composer, changed: Int) =
            Plain(composer, EmptyViewLambda(changed, 10, state, onClick), null, "Recovery key", state.formattedRecoveryKey, "Copy" to onClick)
    }
}
