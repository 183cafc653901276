package io.element.android.features.userprofile.shared

import androidx.compose.runtime.Composable

/** The user-profile's composables in their compiled form. */
object UserProfileViewKt {
    /** The title of the user-profile's top bar, which is left empty. */
    @JvmField
    val emptyTitle: @Composable () -> Unit = {}
}
