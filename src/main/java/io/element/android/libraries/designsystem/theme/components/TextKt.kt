@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalMaterial3Api::class)

package io.element.android.libraries.designsystem.theme.components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/** The design system's text and bar composables in their compiled form. */
object TextKt {
    /** A top app bar; its title and navigation icon are composables in their compiled form. */
    @JvmStatic
    fun TopAppBar(
        title: Function2<*, *, *>?,
        modifier: Modifier?,
        navigationIcon: Function2<*, *, *>?,
        actions: Function3<*, *, *, *>?,
        windowInsets: WindowInsets?,
        colors: TopAppBarColors?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val c = composer.startRestartGroup(-1906269337)
        val content: @Composable () -> Unit = {
            TopAppBar(
                title = { (title as Function2<Composer, Int, Any?>?)?.invoke(currentComposer, 0) },
                modifier = modifier ?: Modifier,
                navigationIcon = { (navigationIcon as Function2<Composer, Int, Any?>?)?.invoke(currentComposer, 0) },
                windowInsets = windowInsets ?: TopAppBarDefaults.windowInsets,
                colors = colors ?: TopAppBarDefaults.topAppBarColors(),
            )
        }
        (content as Any as ComposableLambda).invoke(c, 1)
        c.endRestartGroup()?.updateScope { next, _ ->
            TopAppBar(title, modifier, navigationIcon, actions, windowInsets, colors, next, changed or 1, defaults)
        }
    }
}
