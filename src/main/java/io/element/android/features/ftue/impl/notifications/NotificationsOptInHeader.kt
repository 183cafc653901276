/*
 * Shows the notifications opt-in header through Plain with its fixed prompt text and no second
 * value, passing JoinRoomViewLambda38 the modifier, the changed flags and 1.
 */
package io.element.android.features.ftue.impl.notifications

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.joinroom.impl.JoinRoomViewLambda38
import io.element.android.libraries.designsystem.components.Plain

fun NotificationsOptInHeader(modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, JoinRoomViewLambda38(modifier, changed, 1), modifier, "Allow notifications and never miss a message", null)
