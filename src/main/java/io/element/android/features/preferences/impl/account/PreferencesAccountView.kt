/*
 * Two account sections, each handed to Plain with no modifier. Each shows the state's userId under
 * a title with two labelled actions. Their ContentLambda instances take the same callbacks and are
 * told apart by 18 and 19.
 */
package io.element.android.features.preferences.impl.account

import androidx.compose.runtime.Composer
import io.element.android.features.messages.impl.link.ContentLambda
import io.element.android.libraries.designsystem.components.Plain

class PreferencesAccountState(val userId: String)

/**
 * The sign-out and deactivate callbacks go to Plain in that order, after the user id.
 */
fun OtherSettingsSection(state: PreferencesAccountState, onSignOutClick: Function0<*>, onDeactivateClick: Function0<*>, composer: Composer, changed: Int) =
    Plain(composer, ContentLambda(state, onSignOutClick, onDeactivateClick, changed, 18), null, "Other settings", state.userId, "Sign out" to onSignOutClick, "Deactivate account" to onDeactivateClick)

/**
 * onOpenUrl takes an argument, unlike onDevicesClick, yet both are paired with labels the same
 * way.
 */
fun ManageAccountSection(state: PreferencesAccountState, onOpenUrl: Function1<*, *>, onDevicesClick: Function0<*>, composer: Composer, changed: Int) =
    Plain(composer, ContentLambda(state, onOpenUrl, onDevicesClick, changed, 19), null, "Manage account", state.userId, "Account" to onOpenUrl, "Devices" to onDevicesClick)
