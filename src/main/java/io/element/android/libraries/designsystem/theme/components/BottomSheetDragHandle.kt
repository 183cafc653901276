package io.element.android.libraries.designsystem.theme.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import io.element.android.features.joinroom.impl.JoinRoomViewLambda38
import io.element.android.libraries.designsystem.components.Plain

/** The grey bar at the top of a bottom sheet. */
fun BottomSheetDragHandle(modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, JoinRoomViewLambda38(modifier, changed, 15), modifier.size(32.dp, 4.dp).background(Color.Gray), "", null)

/** The thin line between a floating toolbar's items. */
fun HorizontalFloatingToolbarSeparator(modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, JoinRoomViewLambda38(modifier, changed, 16), modifier.size(1.dp, 24.dp).background(Color.Gray), "", null)
