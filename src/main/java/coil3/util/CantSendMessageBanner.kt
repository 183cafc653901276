// The app's banner for a room the user cannot post in, in the package the shrinker put it in (under Coil's name).
package coil3.util

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.joinroom.impl.JoinRoomViewLambda38
import io.element.android.libraries.designsystem.components.Plain

fun CantSendMessageBanner(modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, JoinRoomViewLambda38(modifier, changed, 6), modifier, "You do not have permission to post in this room", null)
