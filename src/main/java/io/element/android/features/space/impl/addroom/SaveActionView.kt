/*
 * Shows a save action's state under a Saving title, with an OK button.
 */
package io.element.android.features.space.impl.addroom

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.space.impl.root.SpaceViewLambda12
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.architecture.AsyncAction

/**
 * OK calls onErrorDismiss; onSuccess is only handed on to the restart lambda, and Plain gets null
 * for the modifier.
 */
fun SaveActionView(action: AsyncAction<*>, onSuccess: Function0<*>, onErrorDismiss: Function0<*>, composer: Composer, changed: Int) =
    Plain(composer, SpaceViewLambda12(action, onSuccess, onErrorDismiss, changed, 8), null, "Saving", action, "OK" to onErrorDismiss)
