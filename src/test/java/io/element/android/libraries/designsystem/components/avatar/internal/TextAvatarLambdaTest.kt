/*
 * Composes one TextAvatarLambda with the initial "A", a 40f size, blue and white avatar colours
 * and a circle shape. RestartCheck then checks that "A" is drawn and that its single restart scope
 * reruns through a new instance.
 */
package io.element.android.libraries.designsystem.components.avatar.internal

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import io.element.android.compound.theme.AvatarColors
import io.element.android.libraries.designsystem.components.RestartCheck
import org.junit.Test

class TextAvatarLambdaTest {
    @Test
    fun textAvatarDrawsItsInitialAndRestartsThroughTheLambda() {
        RestartCheck(lambdas = listOf(TextAvatarLambda("A", 40f, AvatarColors(Color.Blue, Color.White), "Alice", CircleShape, Modifier, 0)))
            .check(listOf("A"), TextAvatarLambda::class.java, 1)
    }
}
