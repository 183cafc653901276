@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package io.element.android.libraries.designsystem.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier

/** What a progress dialog's indicator shows. */
sealed interface ProgressDialogType {
    data object Indeterminate : ProgressDialogType
}

/** The body of a progress dialog: its text, its indicator and, when cancellable, a Cancel button. */
fun ProgressDialogContent(modifier: Modifier, text: String?, isCancellable: Boolean, onDismiss: Function0<*>, progressIndicator: ComposableLambdaImpl, content: Function2<*, *, *>?, composer: Composer, changed: Int, defaults: Int) =
    Plain(composer, null, modifier, text ?: "Loading…", null, *(if (isCancellable) arrayOf("Cancel" to onDismiss) else emptyArray()), content = progressIndicator)
