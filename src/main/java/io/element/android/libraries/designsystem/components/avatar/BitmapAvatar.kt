/*
 * Shows a bitmap avatar as a view titled Avatar whose value is the bitmap's size.
 */
package io.element.android.libraries.designsystem.components.avatar

import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.space.impl.root.SpaceViewLambda12
import io.element.android.libraries.designsystem.components.Plain

/**
 * The value reads width by height, so a 64 by 48 bitmap shows 64x48. avatarData only reaches the
 * restart lambda.
 */
fun BitmapAvatar(avatarData: AvatarData, bitmap: Bitmap, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, SpaceViewLambda12(avatarData, bitmap, modifier, changed, 16), modifier, "Avatar", "${bitmap.width}x${bitmap.height}")
