/*
 * Re-invokes one of several composables for a recompose scope, holding the captured arguments in
 * shared fields. Each constructor fills first, second, modifier, flag, changed and defaultFlags,
 * either fixing kind itself or taking it from the caller. invoke then switches on kind and casts
 * first and second to the parameter types that composable expects. The kind given at construction
 * must match the types stored, or the casts in invoke throw ClassCastException.
 */
package io.element.android.call.ui;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;


import io.element.android.features.lockscreen.impl.unlock.PinUnlockState;
import io.element.android.features.lockscreen.impl.unlock.PinUnlockViewKt;
import io.element.android.features.messages.impl.timeline.components.CallMenuItemKt;
import io.element.android.features.messages.impl.timeline.model.TimelineItem;
import io.element.android.libraries.designsystem.atomic.molecules.TextWithLabelMoleculeKt;
import io.element.android.libraries.designsystem.components.avatar.AvatarData;
import io.element.android.libraries.designsystem.components.preferences.PreferenceRowKt;
import io.element.android.libraries.designsystem.theme.components.IconKt;
import io.element.android.libraries.matrix.ui.components.UserRowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Shared recomposition lambda: {@code kind} selects which composable is re-invoked
 * with the captured arguments.
 */
public final class CallFailureLambda implements Function2 {
    /**
     * Cases 0 to 6 pick a composable explicitly. 7 and any other value fall to the default branch,
     * UnresolvedUserRow.
     */
    public final int kind;
    public final Modifier modifier;
    /**
     * Its type depends on kind: a label, title, Alignment, PinUnlockState, timeline event or user
     * name.
     */
    public final Object first;
    public final boolean flag;
    /**
     * The callback or content lambda for most kinds. For kind 4 it is the value string, and for
     * kind 7 it is the AvatarData.
     */
    public final Object second;
    /**
     * This is the caller's changed bitmask. invoke forces bit 1 on before passing it through
     * updateChangedFlags.
     */
    public final int changed;
    /**
     * Passed through to the target composable unchanged.
     */
    public final int defaultFlags;

    /**
     * Kind is fixed at 7. The avatar goes into second and the name into first, matching the casts
     * in the default branch.
     */
    public CallFailureLambda(AvatarData data, String name, Modifier modifier, boolean flag, int changed, int defaultFlags) {
        this.kind = 7;
        this.second = data;
        this.first = name;
        this.modifier = modifier;
        this.flag = flag;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * For kind 1, first must hold an Alignment. For kind 5 it must hold a String title. In both,
     * second holds the ComposableLambdaImpl content.
     */
    public CallFailureLambda(Modifier modifier, Object labelRes, boolean isDestructive, ComposableLambdaImpl icon, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.first = labelRes;
        this.flag = isDestructive;
        this.second = icon;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fits kind 3, with an event in first and a Function1 in second, and kind 4, with strings in
     * both.
     */
    public CallFailureLambda(Object labelRes, Object call, Modifier modifier, boolean isDestructive, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.first = labelRes;
        this.second = call;
        this.modifier = modifier;
        this.flag = isDestructive;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fits kinds 0 and 2, which both cast second to Function0.
     */
    public CallFailureLambda(Object labelRes, boolean isDestructive, Function0 onClick, Modifier modifier, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.first = labelRes;
        this.flag = isDestructive;
        this.second = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind is fixed at 6, the list section header, with the Function2 in second as its leading
     * icon.
     */
    public CallFailureLambda(String label, Modifier modifier, boolean enabled, Function2 content, int changed, int defaultFlags) {
        this.kind = 6;
        this.first = label;
        this.modifier = modifier;
        this.flag = enabled;
        this.second = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be a GapComposer. changedArg is never read for its value; each branch
        // only calls getClass() on it, which throws if it is null.
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        int updateChangedFlags = this.changed;
        Object obj = this.first;
        Object obj2 = this.second;
        switch (i) {
            case 0:
                String label = (String) obj;
                Function0 onClick = (Function0) obj2;
                GapComposer composer = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                // The stored changed value is used, not the argument: 6 | 1 gives 7, and 7 | 1
                // stays 7, before updateChangedFlags is applied.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1);
                CallTileKt.FailureButton(label, this.flag, onClick, this.modifier, composer, updateChangedFlags2, this.defaultFlags);
                return unit;
            case 1:
                Alignment propagateMinConstraints = (Alignment) obj;
                ComposableLambdaImpl content = (ComposableLambdaImpl) obj2;
                GapComposer composer2 = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1);
                // The target takes modifier first and content typed as Function3, so the
                // ComposableLambdaImpl is cast up to that.
                BoxWithConstraintsKt.BoxWithConstraints(this.modifier, propagateMinConstraints, this.flag, (Function3) content, composer2, updateChangedFlags3, this.defaultFlags);
                return unit;
            case 2:
                PinUnlockState state = (PinUnlockState) obj;
                Function0 onForgetPin = (Function0) obj2;
                GapComposer composer3 = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1);
                PinUnlockViewKt.PinUnlockView(state, this.flag, onForgetPin, this.modifier, composer3, updateChangedFlags4, this.defaultFlags);
                return unit;
            case 3:
                TimelineItem.Event event = (TimelineItem.Event) obj;
                Function1 onClick2 = (Function1) obj2;
                GapComposer composer4 = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1);
                // Here flag comes after modifier in the argument list. In cases 0 and 2 it comes
                // before the callback.
                CallMenuItemKt.TimelineEventTimestampView(event, onClick2, this.modifier, this.flag, composer4, updateChangedFlags5, this.defaultFlags);
                return unit;
            case 4:
                String text = (String) obj;
                String value = (String) obj2;
                GapComposer composer5 = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1);
                TextWithLabelMoleculeKt.TextWithLabelMolecule(text, value, this.modifier, this.flag, composer5, updateChangedFlags6, this.defaultFlags);
                return unit;
            case 5:
                String title = (String) obj;
                ComposableLambdaImpl content2 = (ComposableLambdaImpl) obj2;
                GapComposer composer6 = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1);
                // Modifier leads the arguments here, ahead of the title.
                PreferenceRowKt.PreferenceCategory(this.modifier, title, this.flag, content2, composer6, updateChangedFlags7, this.defaultFlags);
                return unit;
            case 6:
                String title2 = (String) obj;
                Function2 leadingIcon = (Function2) obj2;
                GapComposer composer7 = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1);
                IconKt.ListSectionHeader(title2, this.modifier, this.flag, leadingIcon, composer7, updateChangedFlags8, this.defaultFlags);
                return unit;
            // Reached for kind 7 and for any kind outside 0 to 6. In that second case the stored
            // fields may not be of the types cast here.
            default:
                AvatarData data = (AvatarData) obj2;
                String name = (String) obj;
                GapComposer composer8 = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1);
                UserRowKt.UnresolvedUserRow(data, name, this.modifier, this.flag, composer8, updateChangedFlags9, this.defaultFlags);
                return unit;
        }
    }
}
