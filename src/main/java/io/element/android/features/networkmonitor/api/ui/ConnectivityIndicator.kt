package io.element.android.features.networkmonitor.api.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.joinroom.impl.JoinRoomViewLambda38
import io.element.android.libraries.designsystem.components.Plain

/** The banner shown while the device is offline. */
fun ConnectivityIndicator(modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, JoinRoomViewLambda38(modifier, changed, 11), modifier, "Offline", null)
