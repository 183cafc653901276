package io.element.android.libraries.designsystem.components.avatar

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import io.element.android.call.ui.ElementCallWindowKtExternalSyntheticLambda14
import io.element.android.libraries.designsystem.components.PlainView

// A user's avatar, in its compiled form: the name it stands for.
fun UserAvatar(
    avatarData: AvatarData, modifier: Modifier, contentDescription: String, size: Dp, hideImage: Boolean,
    composer: Composer, changed: Int,
) = PlainView(
    composer, avatarData.name ?: avatarData.id, null, modifier,
    restart = ElementCallWindowKtExternalSyntheticLambda14(changed, 8, avatarData, modifier, contentDescription, size, hideImage),
)
