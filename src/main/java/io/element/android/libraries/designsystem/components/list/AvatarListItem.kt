/*
 * Draws a room's list row through Plain, with the title and subtitle as its text, the trailing
 * text as its content and the whole row clickable. avatarData, avatarType and style reach only the
 * restart lambda.
 */
package io.element.android.libraries.designsystem.components.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.designsystem.components.avatar.AvatarType
import io.element.android.libraries.designsystem.theme.components.ListItemStyle

/** A list row for a room: the title, the subtitle and the trailing text; a click on the row calls [onClick] when [enabled]. */
fun AvatarListItem(
    avatarData: AvatarData, avatarType: AvatarType.Room, title: String, modifier: Modifier, subtitle: String?, trailingContent: ListItemContent?,
    enabled: Boolean, style: ListItemStyle, onClick: () -> Unit, composer: Composer, changed: Int,
) {
    // Only Text trailing content is drawn. A null or any other kind leaves the slot empty.
    val trailing: @Composable () -> Unit = { if (trailingContent is ListItemContent.Text) BasicText(trailingContent.text) }
    // The clickable modifier passes on to the column, so a disabled row still shows but ignores
    // clicks. AvatarListItemLambda is built from every argument except the composer.
    Plain(composer, AvatarListItemLambda(avatarData, avatarType, title, modifier, subtitle, trailingContent, enabled, style, onClick, changed),
        modifier.clickable(enabled, onClick = onClick), title, subtitle, content = trailing)
}
