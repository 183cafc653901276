package io.element.android.features.rolesandpermissions.impl.roles

import androidx.compose.runtime.Composer
import io.element.android.call.ui.CallTileStatsLambda1
import io.element.android.libraries.designsystem.components.PlainView

// The change-roles screen's parts, in their compiled form.
object ChangeRolesViewKt {
    /** The header of a section of the member list. */
    fun ListSectionHeader(text: String, composer: Composer?, changed: Int) = PlainView(composer!!, text, restart = CallTileStatsLambda1(text, changed, 26))
}
