/*
 * Renders the signed-out screen, showing the user id under a fixed title with no buttons.
 */
package io.element.android.features.signedout.impl

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.ui.common.nodes.EmptyViewLambda

/**
 * Holds the user id shown on the screen.
 */
class SignedOutState(val userId: String)

fun SignedOutView(state: SignedOutState, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, EmptyViewLambda(changed, 12, state, modifier), modifier, "Signed out", state.userId)
