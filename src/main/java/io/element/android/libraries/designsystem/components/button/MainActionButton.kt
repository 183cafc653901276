package io.element.android.libraries.designsystem.components.button

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import io.element.android.call.ui.ElementCallWindowKtExternalSyntheticLambda14
import io.element.android.libraries.designsystem.components.PlainView

// A screen's main action, in its compiled form: its title as the button's word.
fun MainActionButton(
    changed: Int, composer: Composer, modifier: Modifier, imageVector: ImageVector, title: String, onClick: () -> Unit, enabled: Boolean,
) = PlainView(
    composer, title, null, modifier, if (enabled) listOf(title to onClick) else emptyList(),
    restart = ElementCallWindowKtExternalSyntheticLambda14(changed, 9, modifier, title, imageVector, onClick, enabled),
)
