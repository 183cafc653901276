/*
 * Stores every argument of a ListDialogKt.ListDialog call, together with the caller's two changed
 * masks and its defaults mask, so the Compose runtime can replay the call on recomposition. Invoke
 * rebuilds the masks from these stored values, setting the forced bit only on the first mask, and
 * passes defaults through as it is. The ListDialog call needs all three ints in this order: the
 * changed mask for its leading parameters, the mask for its remaining parameters, then the
 * defaults.
 */
package io.element.android.libraries.designsystem.components.dialogs;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListDialogLambda implements Function2 {
    public final Function0 onSubmit;
    public final Function0 onDismissRequest;
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final String submitText;
    public final String cancelText;
    public final boolean enabled;
    public final boolean destructiveSubmit;
    public final boolean applyPaddingToContents;
    public final Arrangement.Vertical verticalArrangement;
    public final Function1 listItems;
    /**
     * Changed mask covering the first group of ListDialog parameters; this is the one that
     * receives the forced bit.
     */
    public final int changed;
    /**
     * Second changed mask, for the parameters that do not fit in the first int.
     */
    public final int changed1;
    /**
     * Bitmask of parameters that should take their default values; it is passed on untouched.
     */
    public final int defaults;

    public ListDialogLambda(Function0 onSubmit, Function0 onDismissRequest, Modifier modifier, String title, String subtitle, String submitText, String cancelText, boolean enabled, boolean destructiveSubmit, boolean applyPaddingToContents, Arrangement.Vertical verticalArrangement, Function1 listItems, int changed, int changed1, int defaults) {
        this.onSubmit = onSubmit;
        this.onDismissRequest = onDismissRequest;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.submitText = submitText;
        this.cancelText = cancelText;
        this.enabled = enabled;
        this.destructiveSubmit = destructiveSubmit;
        this.applyPaddingToContents = applyPaddingToContents;
        this.verticalArrangement = verticalArrangement;
        this.listItems = listItems;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        GapComposer gapComposer = (GapComposer) composerObject;
        int intValue = ((Integer) changedObject).intValue();
        // Only the first mask gets bit 1, because a single forced bit is enough to make the whole
        // ListDialog call re-run.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The second mask goes through updateChangedFlags without the forced bit, so its parameter
        // flags are normalised in the same way as the first mask's.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        ListDialogKt.ListDialog(this.onSubmit, this.onDismissRequest, this.modifier, this.title, this.subtitle, this.submitText, this.cancelText, this.enabled, this.destructiveSubmit, this.applyPaddingToContents, this.verticalArrangement, this.listItems, gapComposer, updateChangedFlags, updateChangedFlags2, this.defaults);
        return Unit.INSTANCE;
    }
}
