package io.element.android.libraries.designsystem.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** An announcement's title and description, with its optional content below (bit 32 of [defaults] leaves it out). */
fun TitleAndDescription(title: String, description: String, modifier: Modifier?, titleColor: Long, descriptionColor: Long, content: Function2<*, *, *>?, composer: Composer, changed: Int, defaults: Int) =
    Plain(composer, AnnouncementLambda(title, description, modifier, titleColor, descriptionColor, content, changed, defaults), modifier, title, description,
        content = content.takeIf { defaults and 32 == 0 })
