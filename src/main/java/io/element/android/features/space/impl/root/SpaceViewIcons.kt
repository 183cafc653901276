package io.element.android.features.space.impl.root

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The icon of the remove-rooms confirmation dialog. */
val removeRoomsIcon: @Composable () -> Unit = { Icon(Icons.Filled.Delete, null) }
