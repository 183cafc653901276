// Stand-in for Android Compose's insets that ignore the bars' visibility (Android-only): the bars' insets as they are.
@file:JvmName("WindowInsets_androidKt")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable

val WindowInsets.Companion.statusBarsIgnoringVisibility: WindowInsets
    @Composable get() = statusBars

val WindowInsets.Companion.systemBarsIgnoringVisibility: WindowInsets
    @Composable get() = systemBars
