/*
 * Wraps a call to AlertDialogKt.AlertDialogContent or AlertDialogKt.ErrorDialogContent as a
 * Function2 of composer and changed mask. The variant chosen by the caller picks both the target
 * and the mode. Variants 0 and 2 act as content slots and may skip when the runtime reports
 * nothing changed. Variant 1 and any other value replay the call as a forced recomposition.
 */
package io.element.android.libraries.designsystem.components.dialogs;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertDialogLambda implements Function2 {
    // 0/1: alert dialog content, 2/other: error dialog content
    public final int variant;
    public final String content;
    public final Function0 onSubmit;
    public final String title;
    public final String submitText;

    /**
     * Any variant above 2 or below 0 falls to the default branch, which is the forced error dialog
     * path.
     */
    public AlertDialogLambda(String content, Function0 onSubmit, String title, String submitText, int variant) {
        this.variant = variant;
        this.content = content;
        this.onSubmit = onSubmit;
        this.title = title;
        this.submitText = submitText;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Unit unit = Unit.INSTANCE;
        int intValue = ((Integer) changedObject).intValue();
        switch (this.variant) {
            case 0:
                GapComposer gapComposer = (GapComposer) composerObject;
                // The low two bits of the mask decide skipping; for example, 2 & 3 equals 2, so
                // the composer may skip, while 3 & 3 equals 3, which forces execution.
                if (gapComposer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    AlertDialogKt.AlertDialogContent(this.content, this.onSubmit, this.title, this.submitText, gapComposer, 0);
                } else {
                    // Skipping leaves the dialog's existing group in place instead of emitting it
                    // again.
                    gapComposer.skipToGroupEnd();
                }
                return unit;
            case 1:
                GapComposer gapComposer2 = (GapComposer) composerObject;
                // The replay path ignores the incoming mask and always passes just the forced bit.
                intValue = RecomposeScopeImplKt.updateChangedFlags(1);
                AlertDialogKt.AlertDialogContent(this.content, this.onSubmit, this.title, this.submitText, gapComposer2, intValue);
                return unit;
            case 2:
                GapComposer gapComposer3 = (GapComposer) composerObject;
                if (gapComposer3.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    AlertDialogKt.ErrorDialogContent(this.content, this.onSubmit, this.title, this.submitText, gapComposer3, 0);
                } else {
                    gapComposer3.skipToGroupEnd();
                }
                return unit;
            default:
                GapComposer gapComposer4 = (GapComposer) composerObject;
                intValue = RecomposeScopeImplKt.updateChangedFlags(1);
                AlertDialogKt.ErrorDialogContent(this.content, this.onSubmit, this.title, this.submitText, gapComposer4, intValue);
                return unit;
        }
    }

    /**
     * The changed argument is not stored here, because the replay branches build their flags from
     * the constant 1.
     */
    public AlertDialogLambda(String content, Function0 onSubmit, String title, String submitText, int changed, int variant) {
        this.variant = variant;
        this.content = content;
        this.onSubmit = onSubmit;
        this.title = title;
        this.submitText = submitText;
    }
}
