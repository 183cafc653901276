package io.element.android.libraries.designsystem.atomic.molecules

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.call.ui.CallFailureLambda
import io.element.android.libraries.designsystem.components.PlainView

// A value under its label, in its compiled form.
fun TextWithLabelMolecule(
    label: String, text: String, modifier: Modifier, spellText: Boolean,
    composer: Composer, changed: Int, defaults: Int,
) = PlainView(composer, label, text, modifier, restart = CallFailureLambda(label, text, modifier, spellText, changed, defaults, 4))
