/*
 * Draws one gallery file row. The filename and size are shown, and onClick is offered as Open. The
 * icon, isSelected and onLongClick reach only the lambda object.
 */
package io.element.android.libraries.mediaviewer.impl.gallery.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import io.element.android.features.joinroom.impl.JoinRoomViewLambda37
import io.element.android.libraries.designsystem.components.Plain

fun GalleryFileListItemContent(fileSize: String, filename: String, icon: ImageVector, isSelected: Boolean, onClick: Function0<*>, onLongClick: Function0<*>, composer: Composer, changed: Int) =
    Plain(composer, JoinRoomViewLambda37(fileSize, filename, icon, isSelected, onClick, onLongClick, changed, 12), null, filename, fileSize, "Open" to onClick)
