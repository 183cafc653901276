package io.element.android.features.securebackup.impl.enter

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.wysiwyg.compose.RichTextEditorLambda3

class SecureBackupEnterRecoveryKeyState(val recoveryKey: String)

object SecureBackupEnterRecoveryKeyViewKt {
    @JvmStatic
    fun SecureBackupEnterRecoveryKeyView(state: SecureBackupEnterRecoveryKeyState, onSuccess: Function0<*>, onBackClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, RichTextEditorLambda3(state, onSuccess, modifier, onBackClick, changed, 11), modifier, "Enter recovery key", state.recoveryKey, "Back" to onBackClick)
}
