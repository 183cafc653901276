/*
 * Shows leaving a room as a plain view titled "Leaving room…", with no body text.
 */
package io.element.android.features.leaveroom.impl

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.joinroom.impl.JoinRoomViewLambda38
import io.element.android.libraries.designsystem.components.Plain

/**
 * It shares JoinRoomViewLambda38 with the join-room screens; only its last argument, 5 here, tells
 * them apart.
 */
fun LeaveRoomProgressDialog(modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, JoinRoomViewLambda38(modifier, changed, 5), modifier, "Leaving room…", null)
