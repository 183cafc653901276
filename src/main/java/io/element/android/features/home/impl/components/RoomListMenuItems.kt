package io.element.android.features.home.impl.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import io.element.android.call.ui.ElementCallWindowKtExternalSyntheticLambda14
import io.element.android.features.home.impl.spacefilters.SpaceFiltersState
import io.element.android.libraries.designsystem.components.PlainView

// The room list's top bar menu, in its compiled form.
fun RoomListMenuItems(
    scope: RowScope,
    onToggleSearch: () -> Unit, onMenuActionClick: (Any?) -> Unit, canReportBug: Boolean, spaceFiltersState: SpaceFiltersState,
    composer: Composer, changed: Int,
) = PlainView(
    composer, "Menu", spaceFiltersState.selectedSpaceName,
    buttons = listOf("Search" to onToggleSearch) + if (canReportBug) listOf("Report a problem" to { onMenuActionClick("ReportBug") }) else emptyList(),
    restart = ElementCallWindowKtExternalSyntheticLambda14(scope, onToggleSearch, onMenuActionClick, canReportBug, spaceFiltersState, changed),
)
