@file:Suppress("UNCHECKED_CAST")

package io.element.android.libraries.designsystem.components.avatar.internal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import io.element.android.compound.theme.AvatarColors
import io.element.android.libraries.designsystem.components.Plain

/** An avatar that shows [text] (the initial) on its background colour, in its compiled form. */
@JvmName("TextAvatar")
fun TextAvatar(text: String, size: Dp, colors: AvatarColors, contentDescription: String?, shape: Shape, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, TextAvatarLambda(text, size.value, colors, contentDescription, shape, modifier, changed),
        modifier.size(size).clip(shape).background(colors.background).semantics { if (contentDescription != null) this.contentDescription = contentDescription }, text, null)
