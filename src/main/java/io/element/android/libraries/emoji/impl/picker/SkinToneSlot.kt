@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.element.android.libraries.emoji.impl.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import io.element.android.libraries.designsystem.components.Plain

/** One emoji of the skin-tone picker: framed when [selected], shaded when the user already chose it ([contains]); a click picks it. */
@JvmName("SkinToneSlot")
fun SkinToneSlot(unicode: String, size: DpSize, selected: Boolean, contains: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
    Plain(composer, SkinToneSlotLambda(unicode, size.packedValue, selected, contains, onClick, changed),
        Modifier.size(size).background(if (contains) Color(0xFFB8E0D2) else Color.Transparent)
            .border(2.dp, if (selected) Color(0xFF0B6E4F) else Color.Transparent).clickable(onClick = onClick), unicode, null)
