/*
 * Builds three sections of the preferences root. Each one passes Plain a title, a body value and,
 * where one exists, a labelled action, along with a lambda that captures the function's own
 * arguments and changed flags. Each function reads only its arguments and keeps no state of its
 * own.
 */
package io.element.android.features.preferences.impl.root

import io.element.android.wysiwyg.compose.RichTextEditorLambda3
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import io.element.android.features.messages.impl.link.ContentLambda
import io.element.android.features.preferences.impl.userstatus.UserStatusState
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer

object PreferencesRootViewKt {
    /**
     * Title "Your status" with the status text as body and no action; the emoji renderer reaches
     * only the lambda.
     */
    @JvmStatic
    fun UserStatusSection(scope: ColumnScope, state: UserStatusState, renderer: DefaultEmojiPickerRenderer, composer: Composer, changed: Int) =
        Plain(composer, ContentLambda(scope, state, renderer, changed, 24), null, "Your status", state.status)

    /**
     * The body is null, and the single action's label is the version string itself, paired with
     * onClick.
     */
    @JvmStatic
    fun Footer(scope: ColumnScope, version: String, onClick: Function0<*>, composer: Composer, changed: Int) =
        Plain(composer, ContentLambda(scope, version, onClick, changed, 25), null, "Version", null, version to onClick)

    /**
     * Passes the whole accounts list as body and only the "Add account" action; onSwitchClick
     * reaches the lambda alone.
     */
    @JvmStatic
    fun MultiAccountSection(scope: ColumnScope, state: PreferencesRootState, onAddAccountClick: Function0<*>, onSwitchClick: Function1<*, *>, composer: Composer, changed: Int) =
        Plain(composer, RichTextEditorLambda3(scope, state, onAddAccountClick, onSwitchClick, changed, 3), null, "Accounts", state.accounts, "Add account" to onAddAccountClick)
}
