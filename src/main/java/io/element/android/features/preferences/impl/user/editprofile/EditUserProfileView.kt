/*
 * Defines the edit-profile state and passes its display name to Plain under the title "Edit
 * profile", with a single Back action.
 */
package io.element.android.features.preferences.impl.user.editprofile

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.messages.impl.link.ContentLambda
import io.element.android.libraries.designsystem.components.Plain

class EditUserProfileState(val displayName: String)

/**
 * The modifier goes both into the lambda and straight to Plain, and onBackClick likewise goes into
 * both.
 */
fun EditUserProfileView(state: EditUserProfileState, onBackClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, ContentLambda(state, onBackClick, modifier, changed, 26), modifier, "Edit profile", state.displayName, "Back" to onBackClick)
