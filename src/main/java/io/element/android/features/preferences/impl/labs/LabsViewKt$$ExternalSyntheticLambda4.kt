/*
 * One callable class stands in for two composable lambdas. The public constructors fill value and
 * tint differently, and invoke reads only id to choose between them. Any id except 25 takes the
 * Plain path, whatever its value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// A merged lambda of the app: id 24 is a progress dialog's indicator for its type; id 25 a dropdown option's text in the tint colour.
package io.element.android.features.preferences.impl.labs

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.designsystem.components.ProgressDialogType
import io.element.android.libraries.designsystem.components.preferences.DropdownOption

/**
 * Turns the tint Int into a Compose Color to colour the option's text.
 */
private val optionText: @Composable (DropdownOption, Int) -> Unit = { option, tint -> BasicText(option.text, style = TextStyle(color = Color(tint))) }

/**
 * The private constructor holds whichever payload a public constructor gives. tint is 0 unless the
 * dropdown form sets it.
 */
class `LabsViewKt$$ExternalSyntheticLambda4` private constructor(private val id: Int, private val value: Any, private val tint: Int) : (Composer, Int) -> Unit {
    /**
     * The progress form always sets tint to 0, since its path never reads tint.
     */
    constructor(id: Int, type: ProgressDialogType) : this(id, type, 0)

    /**
     * tint comes before id here, and both are Ints, so swapped arguments still compile and select
     * the wrong path.
     */
    constructor(tint: Int, id: Int, option: DropdownOption) : this(id, option, tint)

    /**
     * When id is 25, value is handed to optionText with tint. If the runtime type of optionText is
     * not ComposableLambda, the cast throws ClassCastException.
     */
    override fun invoke(composer: Composer, changed: Int) =
        if (id == 25) (optionText as Any as ComposableLambda).invoke(value, tint, composer, changed) as Unit else Plain(composer, null, null, "Progress", value)
}
