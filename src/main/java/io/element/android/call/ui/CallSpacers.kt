@file:JvmName("CallSpacers")

package io.element.android.call.ui

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The modifier of a spacer [height] dp tall, for Java callers (Modifier.height's compiled name has a hyphen). */
fun spacerHeight(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
