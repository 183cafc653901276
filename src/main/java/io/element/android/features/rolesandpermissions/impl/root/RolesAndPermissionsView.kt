/*
 * Declares the roles-and-permissions state and navigator type, and builds the screen by passing
 * Plain an admin summary.
 */
package io.element.android.features.rolesandpermissions.impl.root

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.textcomposer.ComposerModeViewLambda

class RolesAndPermissionsState(val adminCount: Int)

/** Where the roles and permissions screen navigates to. */
interface RolesAndPermissionsNavigator

/**
 * The body is formatted from the count, so adminCount 3 gives "Admins: 3". No action is passed, so
 * the navigator reaches only the lambda.
 */
fun RolesAndPermissionsView(state: RolesAndPermissionsState, navigator: RolesAndPermissionsNavigator, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, ComposerModeViewLambda(state, navigator, modifier, changed, 2), modifier, "Roles and permissions", "Admins: ${state.adminCount}")
