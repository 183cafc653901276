/*
 * Composes two AnnouncementLambda forms through RestartCheck. One takes a title, a description and
 * an extra slot; the other takes a tooltip scope with colours, a shape and a slot. It expects all
 * four texts drawn and exactly two restart scopes of that class, each replaced by a new instance
 * after invalidation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package io.element.android.libraries.designsystem.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.TooltipScopeImpl
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider
import org.junit.Test

class AnnouncementLambdaTest {
    @Test
    fun titleAndDescriptionAndTooltipRestartThroughTheLambda() {
        val extra: @Composable () -> Unit = { BasicText("Learn more") }
        val tip: @Composable () -> Unit = { BasicText("Tap to start") }
        // Always returns IntOffset.Zero, so the tooltip sits at the window origin whatever its
        // anchor. RestartCheck reads texts from semantics, so placement does not affect the
        // checks.
        val positions = object : PopupPositionProvider {
            override fun calculatePosition(anchorBounds: androidx.compose.ui.unit.IntRect, windowSize: androidx.compose.ui.unit.IntSize, layoutDirection: androidx.compose.ui.unit.LayoutDirection, popupContentSize: androidx.compose.ui.unit.IntSize) = IntOffset.Zero
        }
        // Colours go in as Long from Color.value, the packed colour bits reinterpreted as a signed
        // number. The extra slot is cast to Function2 and the tooltip slot to
        // ComposableLambdaImpl, which the file-level suppression makes nameable.
        RestartCheck(lambdas = listOf(
            AnnouncementLambda("Spaces are here", "Group your rooms", Modifier, Color.Black.value.toLong(), Color.Gray.value.toLong(), extra as Function2<*, *, *>, 0, 0),
            AnnouncementLambda(TooltipScopeImpl({ null }, positions), Modifier, Color.White.value.toLong(), Color.Black.value.toLong(), RoundedCornerShape(4.dp), tip as Any as ComposableLambdaImpl, 0),
        )).check(listOf("Spaces are here", "Group your rooms", "Learn more", "Tap to start"), AnnouncementLambda::class.java, 2)
    }
}
