/*
 * Checks the skin-tone picker in two ways. A UI test renders SkinTonePicker with the thumbs-up
 * emoji and records what each click passes to its callback. A restart test drives
 * SkinTonePickerLambda through RestartCheck. Both tests use the same two-skin emoji, so the emoji
 * texts the restart check expects are the base emoji followed by its two skins.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalTestApi::class)

package io.element.android.libraries.emoji.impl.picker

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import io.element.android.emojibasebindings.Emoji
import io.element.android.emojibasebindings.EmojiSkin
import io.element.android.libraries.designsystem.components.RestartCheck
import io.element.android.libraries.designsystem.components.visuallist.VisualListItemPosition
import kotlinx.collections.immutable.persistentSetOf
import org.junit.Assert.assertEquals
import org.junit.Test

class SkinTonePickerLambdaTest {
    /**
     * The two skins have different unicode, so the row should show three slots: the base emoji and
     * one slot for each skin.
     */
    private val skins = listOf(EmojiSkin("1F44D-1F3FB", "light", "👍🏻"), EmojiSkin("1F44D-1F3FF", "dark", "👍🏿"))
    private val thumb = Emoji("👍", skins)
    /**
     * packedValue packs the width and height into one Long, the form that the lambda constructor
     * takes here.
     */
    private val size = DpSize(40.dp, 40.dp).packedValue

    @Test
    fun rowHoldsTheBaseAndSkinSlotsAndAClickPicksTheEmojiInThatSkin() = runComposeUiTest {
        val picked = mutableListOf<Any?>()
        // The composable is called directly with an explicit composer and a changed flag of 0, and
        // the callback appends whatever it is handed, in click order.
        setContent { SkinTonePicker(thumb, 2, persistentSetOf("👍"), { e: Any? -> picked += e }, Modifier, currentComposer, 0) }
        onNodeWithText("👍").performClick()
        onNodeWithText("👍🏿").performClick()
        // Clicking the base emoji hands on the emoji unchanged. Clicking a skin hands on a copy
        // whose unicode is that skin's. The expected list therefore fixes both the order and the
        // substituted value.
        assertEquals(listOf(thumb, thumb.copy(unicode = "👍🏿")), picked)
    }

    @Test
    fun slotsAndTheVisualListItemRestart() {
        val headline: @Composable () -> Unit = { BasicText("Skin tone") }
        // The headline composable is cast through Any because this constructor takes a
        // ComposableLambdaImpl rather than a plain function type.
        val lambdas = listOf(SkinTonePickerLambda(thumb, size, 0, persistentSetOf<String>(), { _: Any? -> }, skins),
            SkinTonePickerLambda(headline as Any as ComposableLambdaImpl, VisualListItemPosition.Single, Color.LightGray.value.toLong(), Modifier, null, 0))
        // Both checks share one lambda list. The three emoji texts are checked against
        // SkinToneSlotLambda with a count of 3, and the headline text against SkinTonePickerLambda
        // with a count of 1.
        RestartCheck(lambdas = lambdas).check(listOf("👍", "👍🏻", "👍🏿"), SkinToneSlotLambda::class.java, 3)
        RestartCheck(lambdas = lambdas).check(listOf("Skin tone"), SkinTonePickerLambda::class.java, 1)
    }
}
