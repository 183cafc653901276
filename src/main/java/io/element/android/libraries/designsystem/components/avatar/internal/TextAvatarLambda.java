/*
 * Captures the arguments of a TextAvatarKt.TextAvatar call so the Compose runtime can re-run it
 * with a new composer. The caller's changed mask is stored with those arguments and is replayed
 * with its forced bit set.
 */
package io.element.android.libraries.designsystem.components.avatar.internal;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import io.element.android.compound.theme.AvatarColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextAvatarLambda implements Function2 {
    public final String text;
    public final float size;
    public final AvatarColors avatarColors;
    public final String description;
    public final Shape shape;
    public final Modifier modifier;
    /**
     * Changed mask from the original call; invoke rebuilds the flags from this value rather than
     * from the mask the runtime passes in.
     */
    public final int changed;

    public TextAvatarLambda(String text, float size, AvatarColors avatarColors, String description, Shape shape, Modifier modifier, int changed) {
        this.text = text;
        this.size = size;
        this.avatarColors = avatarColors;
        this.description = description;
        this.shape = shape;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        GapComposer gapComposer = (GapComposer) composerObject;
        int intValue = ((Integer) changedObject).intValue();
        // ORing 1 sets the lowest bit, which marks the replayed call as forced so TextAvatar does
        // not skip; for example, a stored 4 becomes 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TextAvatarKt.TextAvatar(this.text, this.size, this.avatarColors, this.description, this.shape, this.modifier, gapComposer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
