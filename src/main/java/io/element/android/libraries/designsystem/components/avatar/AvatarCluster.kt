package io.element.android.libraries.designsystem.components.avatar

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.call.ui.ElementCallWindowKtExternalSyntheticLambda12
import io.element.android.libraries.designsystem.components.PlainView
import kotlinx.collections.immutable.ImmutableList

// A cluster of avatars, in its compiled form: the names it stands for.
fun AvatarCluster(
    avatars: ImmutableList<AvatarData>, modifier: Modifier, hideAvatarImages: Boolean, contentDescription: String,
    composer: Composer, changed: Int,
) = PlainView(
    composer, contentDescription, avatars.joinToString { it.name ?: it.id }, modifier,
    restart = ElementCallWindowKtExternalSyntheticLambda12(avatars, modifier, hideAvatarImages, contentDescription, changed),
)
