package io.element.android.libraries.designsystem.atomic.molecules

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.BigIcon
import io.element.android.libraries.designsystem.components.Plain

// A screen header: big icon, title and subtitle.
fun IconTitleSubtitleMolecule(title: String, subTitle: String?, iconStyle: BigIcon.Style, modifier: Modifier, showBetaLabel: Boolean, composer: Composer, changed: Int, defaults: Int) =
    Plain(composer, null, modifier, title, subTitle)
