package io.element.android.features.home.impl.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.call.ui.ElementCallWindowKtExternalSyntheticLambda14
import io.element.android.libraries.designsystem.components.PlainView
import io.element.android.libraries.matrix.api.user.DisplayedStatus

// A room row's name and time, in its compiled form.
fun NameAndTimestampRow(
    name: String, timestamp: String, isHighlighted: Boolean, status: DisplayedStatus, modifier: Modifier,
    composer: Composer, changed: Int,
) = PlainView(
    composer, "$name ${status.text}", timestamp, modifier,
    restart = ElementCallWindowKtExternalSyntheticLambda14(changed, 3, modifier, name, timestamp, status, isHighlighted),
)
