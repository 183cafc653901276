/*
 * Fills in the accessibility semantics of a checkable list item: the role passed to the
 * constructor, a toggleable state derived from checked, and the disabled marker when the item is
 * not enabled.
 */
package io.element.android.libraries.designsystem.theme.components;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.state.ToggleableStateKt;

import io.element.android.libraries.core.compose.SemanticsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListItemSemanticsLambda implements Function1 {
    public final boolean checked;
    public final boolean enabled;
    public final int role;

    public ListItemSemanticsLambda(int role, boolean checked, boolean enabled) {
        this.role = role;
        this.checked = checked;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object receiverArg) {
        SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) receiverArg;
        semantics.getClass();
        SemanticsKt.setRole(semantics, this.role);
        // ToggleableState(boolean) maps true to On and false to Off, so the indeterminate state is
        // never reported from here.
        SemanticsPropertiesKt.setToggleableState(semantics, ToggleableStateKt.ToggleableState(this.checked));
        if (!this.enabled) {
            SemanticsPropertiesKt.disabled(semantics);
        }
        return Unit.INSTANCE;
    }
}
