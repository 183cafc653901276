/*
 * Captures every argument of one AvatarListItem call so that the same call can be made again later
 * with only a composer supplied. The constructor stores the values. invoke casts its first
 * argument to a GapComposer, ignores the incoming change flags, and calls
 * AvatarListItemKt.AvatarListItem with the stored values and flags derived from 1.
 */
package io.element.android.libraries.designsystem.components.list;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.element.android.libraries.designsystem.components.avatar.AvatarData;
import io.element.android.libraries.designsystem.components.avatar.AvatarType;
import io.element.android.libraries.designsystem.theme.components.ListItemStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AvatarListItemLambda implements Function2 {
    public final AvatarData avatarData;
    public final AvatarType.Room avatarType;
    public final ListItemContent content;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final ListItemStyle style;
    public final String subtitle;
    public final String title;

    /**
     * Fields mirror the parameters, except that trailingContent is kept as content and room is
     * kept as avatarType.
     */
    public AvatarListItemLambda(
            AvatarData avatarData,
            AvatarType.Room room,
            String title,
            Modifier modifier,
            String subtitle,
            ListItemContent trailingContent,
            boolean enabled,
            ListItemStyle style,
            Function0 onClick,
            int changed) {
        this.avatarData = avatarData;
        this.avatarType = room;
        this.title = title;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.content = trailingContent;
        this.enabled = enabled;
        this.style = style;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        GapComposer composer = (GapComposer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags come from the constant 1 rather than from changedArg, so every call through
        // invoke passes the same flags, whatever the caller reported.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        AvatarListItemKt.AvatarListItem(this.avatarData, this.avatarType, this.title, this.modifier, this.subtitle, this.content, this.enabled, this.style, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
