// The app's knock-requests empty list, in the package the shrinker put it in (under Room's name).
package androidx.room.util

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.joinroom.impl.JoinRoomViewLambda38
import io.element.android.libraries.designsystem.components.Plain

fun KnockRequestsEmptyList(modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, JoinRoomViewLambda38(modifier, changed, 4), modifier, "No pending requests to join", null)
