/*
 * Fills in the accessibility semantics of a selectable list item: a fixed role, the selected state
 * taken from the stored flag, and the disabled marker when the item is not enabled.
 */
package io.element.android.libraries.designsystem.theme.components;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import io.element.android.libraries.core.compose.SemanticsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListItemSelectedSemanticsLambda implements Function1 {
    public final boolean enabled;
    public final boolean selected;

    public ListItemSelectedSemanticsLambda(boolean selected, boolean enabled) {
        this.selected = selected;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object receiverArg) {
        SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) receiverArg;
        semantics.getClass();
        SemanticsKt.setRole(semantics, 3);
        SemanticsPropertyKey selected = SemanticsProperties.INSTANCE.getSelected();
        // The selected property is set unconditionally, with false as well as true, so an
        // unselected item reports an explicit false.
        Boolean boolValue = Boolean.valueOf(this.selected);
        selected.getClass();
        semantics.set(selected, boolValue);

        // disabled is added only when enabled is false; an enabled item gets no disabled entry.
        if (!this.enabled) {
            SemanticsPropertiesKt.disabled(semantics);
        }
        return Unit.INSTANCE;
    }
}
