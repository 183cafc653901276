/*
 * Renders the enter-recovery-key screen and its button section; both show the typed recovery key
 * through Plain under different titles.
 */
package io.element.android.features.securebackup.impl.enter

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.wysiwyg.compose.RichTextEditorLambda3
import io.element.android.libraries.ui.common.nodes.EmptyViewLambda
import androidx.compose.foundation.layout.ColumnScope

/**
 * The recovery key as entered, shown as body text.
 */
class SecureBackupEnterRecoveryKeyState(val recoveryKey: String)

object SecureBackupEnterRecoveryKeyViewKt {
    /**
     * Back is the only button and calls onBackClick; onSuccess and onBackClick also go to the
     * restart lambda.
     */
    @JvmStatic
    fun SecureBackupEnterRecoveryKeyView(state: SecureBackupEnterRecoveryKeyState, onSuccess: Function0<*>, onBackClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, RichTextEditorLambda3(state, onSuccess, modifier, onBackClick, changed, 11), modifier, "Enter recovery key", state.recoveryKey, "Back" to onBackClick)

    /**
     * Passes the caller's ColumnScope and the state on to the restart lambda.
     */
    @JvmStatic
    fun Buttons(scope: ColumnScope, state: SecureBackupEnterRecoveryKeyState, composer: Composer, changed: Int) =
        Plain(composer, EmptyViewLambda(changed, 9, scope, state), null, "Recovery key", state.recoveryKey, "Continue" to null)
}
