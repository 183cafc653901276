/*
 * Renders the authorized-spaces screen, handing the list of space names to Plain with no buttons.
 */
package io.element.android.features.securityandprivacy.impl.manageauthorizedspaces

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.ui.common.nodes.EmptyViewLambda

/** The spaces whose members may join the room. */
class ManageAuthorizedSpacesState(val spaces: List<String>)

/**
 * The restart lambda captures the changed mask, state and modifier given to this call.
 */
fun ManageAuthorizedSpacesView(state: ManageAuthorizedSpacesState, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, EmptyViewLambda(changed, 11, state, modifier), modifier, "Authorized spaces", state.spaces)
