package io.element.android.libraries.accountselect.impl

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.wysiwyg.compose.RichTextEditorLambda3
import androidx.compose.runtime.Composable

/** The account-select's composables in their compiled form. */
object AccountSelectViewKt {
    /** The title of the account-select's top bar, which is left empty. */
    @JvmField
    val emptyTitle: @Composable () -> Unit = {}

    fun AccountSelectView(state: AccountSelectState, onSelectAccount: Function1<*, *>, onDismiss: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, RichTextEditorLambda3(state, onSelectAccount, modifier, onDismiss, changed, 16), modifier, "Select an account", state.accounts, "Back" to onDismiss)
}
