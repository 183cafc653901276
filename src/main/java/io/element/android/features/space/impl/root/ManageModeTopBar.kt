package io.element.android.features.space.impl.root

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.call.ui.ElementCallWindowKtExternalSyntheticLambda12
import io.element.android.libraries.designsystem.components.PlainView

// The space's top bar while rooms are being managed, in its compiled form.
fun ManageModeTopBar(
    selectedCount: Int, canRemove: Boolean, onBackClick: () -> Unit, onRemoveClick: () -> Unit, modifier: Modifier,
    composer: Composer, changed: Int,
) = PlainView(
    composer, "Manage rooms", "$selectedCount selected", modifier,
    listOf("Back" to onBackClick) + if (canRemove) listOf("Remove" to onRemoveClick) else emptyList(),
    restart = ElementCallWindowKtExternalSyntheticLambda12(selectedCount, changed, modifier, onBackClick, onRemoveClick, canRemove),
)
