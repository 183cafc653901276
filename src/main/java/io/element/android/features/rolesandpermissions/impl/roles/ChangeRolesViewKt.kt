package io.element.android.features.rolesandpermissions.impl.roles

import androidx.compose.runtime.Composer
import io.element.android.call.ui.CallTileStatsLambda1
import io.element.android.libraries.designsystem.components.PlainView
import io.element.android.libraries.ui.common.nodes.EmptyViewLambda
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain

/** The role whose members are being changed. */
class ChangeRolesState(val role: String)

// The change-roles screen's parts, in their compiled form.
object ChangeRolesViewKt {
    /** The header of a section of the member list. */
    fun ListSectionHeader(text: String, composer: Composer?, changed: Int) = PlainView(composer!!, text, restart = CallTileStatsLambda1(text, changed, 26))

    @JvmStatic
    fun ChangeRolesView(state: ChangeRolesState, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, EmptyViewLambda(changed, 6, state, modifier), modifier, "Change roles", state.role)
}
