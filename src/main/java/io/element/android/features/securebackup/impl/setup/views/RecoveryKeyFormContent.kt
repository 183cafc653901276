package io.element.android.features.securebackup.impl.setup.views

import androidx.compose.runtime.Composer
import io.element.android.call.ui.ElementCallWindowKtExternalSyntheticLambda14
import io.element.android.libraries.designsystem.components.PlainView

// The recovery key form, in its compiled form: the key typed so far and its submit button.
fun RecoveryKeyFormContent(
    state: RecoveryKeyViewState, onChange: (Any?) -> Unit, onSubmit: (Any?) -> Unit, onClick: () -> Unit, enabled: Boolean,
    composer: Composer, changed: Int,
) = PlainView(
    composer, "Recovery key", state.formattedRecoveryKey,
    buttons = if (enabled) listOf("Continue" to { onSubmit(state.formattedRecoveryKey) }) else emptyList(),
    restart = ElementCallWindowKtExternalSyntheticLambda14(state, enabled, onChange, onSubmit, onClick, changed, 7),
)
