package io.element.android.libraries.accountselect.impl

import androidx.compose.runtime.Composable

/** The account-select's composables in their compiled form. */
object AccountSelectViewKt {
    /** The title of the account-select's top bar, which is left empty. */
    @JvmField
    val `_lambda$_272201055`: @Composable () -> Unit = {}
}
