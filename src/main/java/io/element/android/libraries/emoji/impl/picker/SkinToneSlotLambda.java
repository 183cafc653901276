/*
 * Captures the arguments of one SkinToneSlot call so that it can be made again with only a
 * composer. invoke ignores the incoming change flags and forwards the stored unicode, size,
 * selected, contains and onClick.
 */
package io.element.android.libraries.emoji.impl.picker;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SkinToneSlotLambda implements Function2 {
    public final boolean contains;
    public final Function0 onClick;
    public final boolean selected;
    /**
     * Passed unchanged to SkinToneSlot; in the picker row built by SkinTonePickerLambda, every
     * slot receives the same size.
     */
    public final long size;
    public final String unicode;

    public SkinToneSlotLambda(String unicode, long size, boolean selected, boolean contains, Function0 onClick, int changed) {
        this.unicode = unicode;
        this.size = size;
        this.selected = selected;
        this.contains = contains;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        GapComposer composer = (GapComposer) composerArg;
        ((Integer) changedArg).intValue();
        // Passing 1 sets the force bit, so SkinToneSlot re-runs with the captured values.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        SkinToneSlotKt.SkinToneSlot(this.unicode, this.size, this.selected, this.contains, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
