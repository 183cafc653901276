/*
 * Checks that one SkinToneSlotLambda, given an emoji, a packed 40×40 dp size, two flags and a
 * no-op click, draws that emoji and is counted once by RestartCheck.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.element.android.libraries.emoji.impl.picker

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import io.element.android.libraries.designsystem.components.RestartCheck
import org.junit.Test

class SkinToneSlotLambdaTest {
    @Test
    fun slotDrawsItsEmojiAndRestartsThroughTheLambda() {
        RestartCheck(lambdas = listOf(SkinToneSlotLambda("👍🏽", DpSize(40.dp, 40.dp).packedValue, true, false, {}, 0)))
            .check(listOf("👍🏽"), SkinToneSlotLambda::class.java, 1)
    }
}
