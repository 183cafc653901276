package io.element.android.libraries.designsystem.components.dialogs;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for ListDialog. Its arguments need two changed words, so changed and changed1 are
 * stored separately, next to the defaults mask that marks which arguments fall back to defaults.
 */
public final class ListDialogLambda implements Function2 {
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final Modifier modifier;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final boolean firstToggle;
    public final boolean secondToggle;
    public final boolean thirdToggle;
    public final Arrangement.Vertical verticalArrangement;
    public final Function1 listContent;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ListDialogLambda(Function0 onFirstAction, Function0 onSecondAction, Modifier modifier, String firstText, String secondText, String thirdText, String fourthText, boolean firstToggle, boolean secondToggle, boolean thirdToggle, Arrangement.Vertical verticalArrangement, Function1 listContent, int changed, int changed1, int defaults) {
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.modifier = modifier;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.firstToggle = firstToggle;
        this.secondToggle = secondToggle;
        this.thirdToggle = thirdToggle;
        this.verticalArrangement = verticalArrangement;
        this.listContent = listContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        GapComposer gapComposer = (GapComposer) composerObject;
        int intValue = ((Integer) changedObject).intValue();
        // Bit 0 forces the restarted call to run, and it is set only in the first word, e.g. 8 is
        // sent as 9. changed1 gets no forced bit, and defaults goes in as captured.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        ListDialogKt.ListDialog(this.onFirstAction, this.onSecondAction, this.modifier, this.firstText, this.secondText, this.thirdText, this.fourthText, this.firstToggle, this.secondToggle, this.thirdToggle, this.verticalArrangement, this.listContent, gapComposer, updateChangedFlags, updateChangedFlags2, this.defaults);
        return Unit.INSTANCE;
    }
}
