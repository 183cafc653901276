package io.element.android.libraries.designsystem.components.dialogs

import androidx.compose.runtime.Composer
import io.element.android.libraries.designsystem.components.Plain

/** An alert dialog's body: its title, its text and the submit button. */
fun AlertDialogContent(content: String, onSubmit: () -> Unit, title: String?, submitText: String, composer: Composer, changed: Int) =
    Plain(composer, AlertDialogLambda(content, onSubmit, title, submitText, changed, 1), null, title ?: "", content, submitText to onSubmit)

/** An error dialog's body: its title, the error text and the submit button. */
fun ErrorDialogContent(content: String, onSubmit: () -> Unit, title: String?, submitText: String, composer: Composer, changed: Int) =
    Plain(composer, AlertDialogLambda(content, onSubmit, title, submitText, changed, 3), null, title ?: "Error", content, submitText to onSubmit)
