/*
 * Declares a toolbar item that passes all its values to Plain rather than drawing anything itself.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import io.element.android.features.joinroom.impl.JoinRoomViewLambda37
import io.element.android.libraries.designsystem.components.Plain

/**
 * Every argument goes into the restart lambda; Plain also gets the modifier, the label, the badge
 * count and the label paired with onClick.
 */
fun HorizontalFloatingToolbarItem(icon: ImageVector, label: String, isSelected: Boolean, onClick: Function0<*>, modifier: Modifier, badgeCount: Int?, composer: Composer, changed: Int) =
    Plain(composer, JoinRoomViewLambda37(icon, label, isSelected, onClick, modifier, badgeCount, changed), modifier, label, badgeCount, label to onClick)
