package io.element.android.features.location.impl.common

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import io.element.android.call.ui.ElementCallWindowKtExternalSyntheticLambda14
import io.element.android.features.location.api.Location
import io.element.android.libraries.designsystem.components.PinVariant
import io.element.android.libraries.designsystem.components.PlainView

// A map of one location, in its compiled form: its description and its coordinates.
fun LoadableMapContent(
    scope: BoxWithConstraintsScope, location: Location, pinVariant: PinVariant, contentDescription: String, darkMode: Boolean,
    composer: Composer, changed: Int,
) = PlainView(
    composer, contentDescription, "${location.lat}, ${location.lon}",
    restart = ElementCallWindowKtExternalSyntheticLambda14(changed, 5, scope, location, pinVariant, contentDescription, darkMode),
)
