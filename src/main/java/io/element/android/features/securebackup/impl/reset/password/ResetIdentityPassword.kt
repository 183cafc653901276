/*
 * Renders the reset-identity password step: a form that shows the typed password or an error, and
 * a screen built from the reset action's state.
 */
package io.element.android.features.securebackup.impl.reset.password

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.space.impl.root.SpaceViewLambda12
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.architecture.AsyncAction

/**
 * Wraps the reset request's AsyncAction, which the screen passes straight to Plain as its content.
 */
class ResetIdentityPasswordState(val resetAction: AsyncAction<*>)

// The password form: the typed password, an error when the reset failed, and Back.
fun Content(password: String, onPasswordChange: Function1<*, *>, hasError: Boolean, onBackClick: Function0<*>, composer: Composer, changed: Int) =
    Plain(composer, null, null, "Your account password", if (hasError) "Wrong password" else password, "Back" to onBackClick)

/**
 * Back calls onBackClick; the restart lambda gets the same state, callback and modifier.
 */
fun ResetIdentityPasswordView(state: ResetIdentityPasswordState, onBackClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, SpaceViewLambda12(state, onBackClick, modifier, changed, 7), modifier, "Reset identity", state.resetAction, "Back" to onBackClick)
