@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// A merged composable lambda of the app: id 26 is a dropdown option's trailing check, shown when it is the selected one.
package io.element.android.libraries.architecture.appyx

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

private val check: @Composable (Boolean) -> Unit = { selected -> if (selected) Icon(Icons.Filled.Check, "Selected") }

class SelectedOptionCheck(private val id: Int, private val option: Any?, private val selected: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        (check as Any as ComposableLambda).invoke(option == selected, composer, changed)
    }
}
