package io.element.android.libraries.designsystem.components.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import kotlin.jvm.functions.Function0

/**
 * A dialog that asks to confirm: its title, its text, the icon as content, and the submit, cancel and optional third
 * buttons. Bits of [defaults]: 32 submit and 64 cancel words left to OK and Cancel, 512 the cancel click left to [onDismiss].
 */
fun ConfirmationDialog(
    content: String, onSubmitClick: Function0<*>, onDismiss: Function0<*>?, modifier: Modifier?, title: String?, submitText: String?, cancelText: String?,
    destructiveSubmit: Boolean, thirdButtonText: String?, onCancelClick: Function0<*>?, onThirdButtonClick: Function0<*>?, icon: Any?,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) {
    val restart = { c: Composer, _: Int ->
        ConfirmationDialog(content, onSubmitClick, onDismiss, modifier, title, submitText, cancelText, destructiveSubmit, thirdButtonText,
            onCancelClick, onThirdButtonClick, icon, c, changed or 1, changed1, defaults)
    }
    val buttons = listOfNotNull(
        (if (defaults and 32 != 0) "OK" else submitText!!) to onSubmitClick,
        (if (defaults and 64 != 0) "Cancel" else cancelText!!) to (if (defaults and 512 != 0) onDismiss else onCancelClick),
        thirdButtonText?.takeIf { defaults and 256 == 0 }?.let { it to onThirdButtonClick },
    )
    Plain(composer, restart, modifier, title ?: "", content, *buttons.toTypedArray(), content = icon)
}
