// A merged lambda of the app: id 24 is a progress dialog's indicator for its type.
package io.element.android.features.preferences.impl.labs

import androidx.compose.runtime.Composer
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.designsystem.components.ProgressDialogType

class `LabsViewKt$$ExternalSyntheticLambda4`(private val id: Int, private val type: ProgressDialogType) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Plain(composer, null, null, "Progress", type)
}
