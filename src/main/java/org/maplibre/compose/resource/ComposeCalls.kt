/*
 * Top-level functions compiled into a class named ComposeCalls that wrap Compose APIs. clickable
 * builds a Modifier from a click lambda, and transparentTopAppBarColors runs a stored composable
 * lambda directly with a Composer.
 */
@file:JvmName("ComposeCalls")

package org.maplibre.compose.resource

import androidx.compose.foundation.clickable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Java-callable forms of the Compose calls whose compiled names Java cannot spell.

fun clickable(onClick: () -> Unit): Modifier = Modifier.clickable(onClick = onClick)

/**
 * The opt-in is required because topAppBarColors is marked experimental in Material 3; the
 * container colour is fully transparent.
 */
@OptIn(ExperimentalMaterial3Api::class)
private val transparentColors: @Composable () -> TopAppBarColors = {
    TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
}

@Suppress("UNCHECKED_CAST")
fun transparentTopAppBarColors(composer: Composer): TopAppBarColors =
    (transparentColors as Function2<Composer, Int, TopAppBarColors>).invoke(composer, 0)
