/*
 * Adapts ListDialogKt.ListDialogContent into a Function2 that the Compose runtime calls with a
 * composer and a changed mask. Two constructors set the variant and capture the same eleven
 * arguments. Variant 0 behaves as a composable slot that checks the incoming mask and may skip.
 * Variant 1 replays the call during recomposition with the forced flag. The subtitle is passed
 * through unchanged in both cases.
 */
package io.element.android.libraries.designsystem.components.dialogs;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListDialogContentLambda implements Function2 {
    // 0: skippable content call, otherwise: recomposition with forced changed flags
    public final int variant;
    public final Function1 listItems;
    public final Function0 onDismissRequest;
    public final Function0 onSubmit;
    public final String title;
    public final String submitText;
    public final String cancelText;
    public final boolean enabled;
    public final boolean destructiveSubmit;
    public final boolean applyPaddingToContents;
    public final Arrangement.Vertical verticalArrangement;
    public final Function2 subtitle;

    /**
     * Builds the recomposition variant, which is tagged 1. The changed argument is not stored,
     * since the replay branch always derives its flags from the constant 1.
     */
    public ListDialogContentLambda(Function1 listItems, Function0 onDismissRequest, Function0 onSubmit, String title, String submitText, String cancelText, boolean enabled, boolean destructiveSubmit, boolean applyPaddingToContents, Arrangement.Vertical verticalArrangement, Function2 subtitle, int changed) {
        this.variant = 1;
        this.listItems = listItems;
        this.onDismissRequest = onDismissRequest;
        this.onSubmit = onSubmit;
        this.title = title;
        this.submitText = submitText;
        this.cancelText = cancelText;
        this.enabled = enabled;
        this.destructiveSubmit = destructiveSubmit;
        this.applyPaddingToContents = applyPaddingToContents;
        this.verticalArrangement = verticalArrangement;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Unit unit = Unit.INSTANCE;
        int intValue = ((Integer) changedObject).intValue();
        switch (this.variant) {
            case 0:
                GapComposer gapComposer = (GapComposer) composerObject;
                // When the mask's low two bits are 2, the runtime reports that nothing changed and
                // the composer may skip. For example, intValue 2 gives a first argument of false,
                // so shouldExecute decides from whether the composer is skipping. With intValue 1,
                // the result is 1, which differs from 2, so the content always runs. The content
                // call then gets 0 as its changed mask, which marks every parameter as uncertain
                // so ListDialogContent compares them itself.
                if (gapComposer.shouldExecute((intValue & 3) != 2, 1 & intValue)) {
                    ListDialogKt.ListDialogContent(this.listItems, this.onDismissRequest, this.onSubmit, this.title, this.submitText, this.cancelText, this.enabled, this.destructiveSubmit, this.applyPaddingToContents, this.verticalArrangement, this.subtitle, gapComposer, 0);
                } else {
                    // Skipping reuses the already composed group for the dialog content instead of
                    // emitting it again.
                    gapComposer.skipToGroupEnd();
                }
                return unit;
            default:
                GapComposer gapComposer2 = (GapComposer) composerObject;
                // Forcing bit 1 makes ListDialogContent re-run even when its captured arguments
                // compare equal to the previous ones.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ListDialogKt.ListDialogContent(this.listItems, this.onDismissRequest, this.onSubmit, this.title, this.submitText, this.cancelText, this.enabled, this.destructiveSubmit, this.applyPaddingToContents, this.verticalArrangement, this.subtitle, gapComposer2, updateChangedFlags);
                return unit;
        }
    }

    /**
     * Builds the skippable slot variant. Here subtitle must be a ComposableLambdaImpl,
     * although the field is typed as a plain Function2.
     */
    public ListDialogContentLambda(Function1 listItems, Function0 onDismissRequest, Function0 onSubmit, String title, String submitText, String cancelText, boolean enabled, boolean destructiveSubmit, boolean applyPaddingToContents, Arrangement.Vertical verticalArrangement, ComposableLambdaImpl subtitle) {
        this.variant = 0;
        this.listItems = listItems;
        this.onDismissRequest = onDismissRequest;
        this.onSubmit = onSubmit;
        this.title = title;
        this.submitText = submitText;
        this.cancelText = cancelText;
        this.enabled = enabled;
        this.destructiveSubmit = destructiveSubmit;
        this.applyPaddingToContents = applyPaddingToContents;
        this.verticalArrangement = verticalArrangement;
        this.subtitle = subtitle;
    }
}
