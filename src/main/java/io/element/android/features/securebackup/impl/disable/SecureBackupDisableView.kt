/*
 * Renders the turn-off-backup screen and its button section, each passing the state's backup text
 * to Plain under its own title.
 */
package io.element.android.features.securebackup.impl.disable

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.wysiwyg.compose.RichTextEditorLambda3
import io.element.android.libraries.ui.common.nodes.EmptyViewLambda
import androidx.compose.foundation.layout.ColumnScope

/**
 * Carries the backup state as display text.
 */
class SecureBackupDisableState(val backupState: String)

object SecureBackupDisableViewKt {
    /**
     * The only button is Back, wired to onBackClick; onSuccess reaches only the restart lambda.
     */
    @JvmStatic
    fun SecureBackupDisableView(state: SecureBackupDisableState, onSuccess: Function0<*>, onBackClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, RichTextEditorLambda3(state, onSuccess, modifier, onBackClick, changed, 10), modifier, "Turn off backup", state.backupState, "Back" to onBackClick)

    /**
     * Takes the enclosing ColumnScope and hands it on to the restart lambda with the state.
     */
    @JvmStatic
    fun Buttons(scope: ColumnScope, state: SecureBackupDisableState, composer: Composer, changed: Int) =
        Plain(composer, EmptyViewLambda(changed, 8, scope, state), null, "Backup", state.backupState, "Turn off" to null)
}
