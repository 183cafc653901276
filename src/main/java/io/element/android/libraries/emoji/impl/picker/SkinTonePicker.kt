package io.element.android.libraries.emoji.impl.picker

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.emojibasebindings.Emoji
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.wysiwyg.compose.RichTextEditorLambda3
import kotlinx.collections.immutable.ImmutableSet

// The skin-tone picker of [emoji]: the row of its base and skin slots, [selectedIndex] framed.
fun SkinTonePicker(emoji: Emoji, selectedIndex: Int, chosen: ImmutableSet<*>, onClick: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, RichTextEditorLambda3(emoji, selectedIndex, chosen, onClick, modifier, changed), modifier, "Skin tone", null,
        content = SkinTonePickerLambda(emoji, 0x4200000042000000L, selectedIndex, chosen, onClick, emoji.skins.orEmpty()))
