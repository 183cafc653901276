/*
 * Composes one AvatarListItemLambda for a room named "Garden", with "3 members" and a
 * ListItemContent.Text "New". RestartCheck then checks that all three texts are drawn and that
 * exactly one restart scope of that class reruns through a new instance.
 */
package io.element.android.libraries.designsystem.components.list

import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.RestartCheck
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.designsystem.components.avatar.AvatarType
import io.element.android.libraries.designsystem.theme.components.ListItemStyle
import org.junit.Test

class AvatarListItemLambdaTest {
    @Test
    fun itemDrawsItsTextsAndRestartsThroughTheLambda() {
        RestartCheck(lambdas = listOf(AvatarListItemLambda(AvatarData("!r:x", "Garden"), AvatarType.Room(), "Garden", Modifier, "3 members",
            ListItemContent.Text("New"), true, ListItemStyle.Default, {}, 0)))
            .check(listOf("Garden", "3 members", "New"), AvatarListItemLambda::class.java, 1)
    }
}
