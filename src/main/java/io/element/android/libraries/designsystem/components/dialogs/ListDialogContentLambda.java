package io.element.android.libraries.designsystem.components.dialogs;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The constructor fixes the variant. The overload that takes a ComposableLambdaImpl builds the
 * skippable slot (0), and the other builds the restart (1).
 */
public final class ListDialogContentLambda implements Function2 {
    // 0: skippable content call, otherwise: recomposition with forced changed flags
    public final int variant;
    public final Function1 listContent;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final boolean firstToggle;
    public final boolean secondToggle;
    public final boolean thirdToggle;
    public final Arrangement.Vertical verticalArrangement;
    public final Function2 extraContent;

    /**
     * Builds the restart variant. The changed argument is not stored, so invoke always sends
     * changed flags of 1 and the content runs instead of skipping.
     */
    public ListDialogContentLambda(Function1 listContent, Function0 onFirstAction, Function0 onSecondAction, String firstText, String secondText, String thirdText, boolean firstToggle, boolean secondToggle, boolean thirdToggle, Arrangement.Vertical verticalArrangement, Function2 extraContent, int changed) {
        this.variant = 1;
        this.listContent = listContent;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstToggle = firstToggle;
        this.secondToggle = secondToggle;
        this.thirdToggle = thirdToggle;
        this.verticalArrangement = verticalArrangement;
        this.extraContent = extraContent;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Unit unit = Unit.INSTANCE;
        int intValue = ((Integer) changedObject).intValue();
        switch (this.variant) {
            case 0:
                GapComposer gapComposer = (GapComposer) composerObject;
                // Low two bits equal to 2 mean nothing changed, and the group is skipped unless
                // the composer forces it. Otherwise the content runs with changed flags 0, so it
                // compares every argument itself rather than trusting the caller.
                if (gapComposer.shouldExecute((intValue & 3) != 2, 1 & intValue)) {
                    ListDialogKt.ListDialogContent(this.listContent, this.onFirstAction, this.onSecondAction, this.firstText, this.secondText, this.thirdText, this.firstToggle, this.secondToggle, this.thirdToggle, this.verticalArrangement, this.extraContent, gapComposer, 0);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return unit;
            default:
                GapComposer gapComposer2 = (GapComposer) composerObject;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ListDialogKt.ListDialogContent(this.listContent, this.onFirstAction, this.onSecondAction, this.firstText, this.secondText, this.thirdText, this.firstToggle, this.secondToggle, this.thirdToggle, this.verticalArrangement, this.extraContent, gapComposer2, updateChangedFlags);
                return unit;
        }
    }

    /**
     * Builds the skippable slot variant. Here extraContent must be a ComposableLambdaImpl,
     * although the field is typed as a plain Function2.
     */
    public ListDialogContentLambda(Function1 listContent, Function0 onFirstAction, Function0 onSecondAction, String firstText, String secondText, String thirdText, boolean firstToggle, boolean secondToggle, boolean thirdToggle, Arrangement.Vertical verticalArrangement, ComposableLambdaImpl extraContent) {
        this.variant = 0;
        this.listContent = listContent;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstToggle = firstToggle;
        this.secondToggle = secondToggle;
        this.thirdToggle = thirdToggle;
        this.verticalArrangement = verticalArrangement;
        this.extraContent = extraContent;
    }
}
