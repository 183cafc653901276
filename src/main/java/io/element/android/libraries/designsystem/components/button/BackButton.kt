/*
 * Draws the back button as an icon button inside a restart group. Its restart lambda calls
 * BackButton again with the same arguments and the next composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.element.android.libraries.designsystem.components.button

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import io.element.android.libraries.designsystem.components.Restartable

/** The back button in its compiled form: an icon button (an arrow unless [imageVector] is given). */
fun BackButton(
    onClick: () -> Unit,
    modifier: Modifier?,
    imageVector: ImageVector?,
    contentDescription: String?,
    enabled: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    // The re-run ORs 1 into changed, so every restart carries that bit.
    Restartable(composer, -1431512906, { next: Composer, _: Int ->
        BackButton(onClick, modifier, imageVector, contentDescription, enabled, next, changed or 1, defaults)
    }) {
        // The button is enabled when enabled is true or bit 16 of defaults is set. A null modifier
        // falls back to the plain Modifier.
        IconButton(onClick, modifier ?: Modifier, enabled = enabled || defaults and 16 != 0) {
            // A null icon falls back to the auto-mirrored back arrow, and a null description falls
            // back to Back.
            Icon(imageVector ?: Icons.AutoMirrored.Filled.ArrowBack, contentDescription ?: "Back")
        }
    }
}
