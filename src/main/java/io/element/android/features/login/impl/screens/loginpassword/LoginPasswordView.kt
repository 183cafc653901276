/*
 * Holds the login string and passes the password sign-in screen to Plain with a Sign in title,
 * that login, and a Back action.
 */
package io.element.android.features.login.impl.screens.loginpassword

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.messages.impl.link.ContentLambda
import io.element.android.libraries.designsystem.components.Plain

class LoginPasswordState(val login: String)

/**
 * ContentLambda gets the state, callback, modifier and flags with tag 6.
 */
fun LoginPasswordView(state: LoginPasswordState, onBackClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, ContentLambda(state, onBackClick, modifier, changed, 6), modifier, "Sign in", state.login, "Back" to onBackClick)
