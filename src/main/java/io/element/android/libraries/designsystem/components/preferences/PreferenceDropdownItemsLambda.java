/*
 * Emits the items of a dropdown menu, one DropdownMenuItem for each entry of options, in list
 * order, and emits nothing when options is empty. For each option it remembers a click handler
 * built from onOptionSelected, the option and onOptionChanged. It also builds one composable
 * lambda for the item text from tint and the option, and one for the trailing content from the
 * option and selectedOption. The same enabled flag goes to every item.
 */
package io.element.android.libraries.designsystem.components.preferences;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import io.element.android.features.preferences.impl.labs.LabsViewKt$$ExternalSyntheticLambda4;
import io.element.android.libraries.architecture.appyx.SelectedOptionCheck;
import io.element.android.libraries.core.compose.RememberKt;
import io.element.android.libraries.designsystem.theme.components.IconKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.collections.immutable.ImmutableList;

import okhttp3.internal.connection.ConnectPlan$$ExternalSyntheticLambda0;

public final class PreferenceDropdownItemsLambda implements Function3 {
    public final boolean enabled;
    public final Function1 onOptionChanged;
    public final Function1 onOptionSelected;
    public final DropdownOption selectedOption;
    public final int tint;
    public final ImmutableList options;

    public PreferenceDropdownItemsLambda(
            ImmutableList options,
            Function1 onOptionSelected,
            Function1 onOptionChanged,
            boolean enabled,
            int tint,
            DropdownOption selectedOption) {
        this.options = options;
        this.onOptionSelected = onOptionSelected;
        this.onOptionChanged = onOptionChanged;
        this.enabled = enabled;
        this.tint = tint;
        this.selectedOption = selectedOption;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScopeInstance DropdownMenu = (ColumnScopeInstance) scopeArg;
        GapComposer composer = (GapComposer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // getClass acts as a null check on the scope: a null receiver throws NullPointerException
        // here, before anything is composed.
        DropdownMenu.getClass();
        // The first argument is false only when the flags masked with 17 equal 16. When
        // shouldExecute returns false, skipToGroupEnd keeps the items from the previous
        // composition.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            for (DropdownOption option : (Iterable<DropdownOption>) this.options) {
                LabsViewKt$$ExternalSyntheticLambda4 lambda = new LabsViewKt$$ExternalSyntheticLambda4(this.tint, 25, option);
                ComposableLambdaImpl content = RememberKt.rememberComposableLambda(-1205852878, true, lambda, composer);

                Function1 function = this.onOptionSelected;
                boolean changed = composer.changed(function) | composer.changedInstance(option);

                Function1 onChanged = this.onOptionChanged;
                boolean anyChanged = changed | composer.changed(onChanged);
                // Remembered slots are read in loop order, so each option uses the slot at its
                // position. The handler is rebuilt when either callback or the option instance
                // changed, or on first composition when the slot still holds the empty marker.
                Object rememberedValue = composer.rememberedValue();
                if (anyChanged || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ConnectPlan$$ExternalSyntheticLambda0(function, option, onChanged, 16);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 onClick = (Function0) rememberedValue;

                // Each option gets a new trailing-content lambda, built from that option and the
                // currently selected option.
                SelectedOptionCheck trailingCheck = new SelectedOptionCheck(26, option, this.selectedOption);
                IconKt.DropdownMenuItem(
                        content,
                        onClick,
                        null,
                        null,
                        RememberKt.rememberComposableLambda(-953549770, true, trailingCheck, composer),
                        this.enabled,
                        null,
                        composer,
                        24582,
                        76
                );
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
