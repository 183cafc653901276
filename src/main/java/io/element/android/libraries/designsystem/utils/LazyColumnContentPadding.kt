@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package io.element.android.libraries.designsystem.utils

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalDensity

/** The content padding of a full-screen list: the system bars' insets (none on a desktop window). */
fun getLazyColumnContentPadding(composer: Composer): PaddingValues = WindowInsets(0, 0, 0, 0).asPaddingValues(composer.consume(LocalDensity))
