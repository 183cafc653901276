package io.sentry

import io.element.android.compound.theme.AvatarColors
import io.element.android.compound.tokens.generated.SemanticColors

public object SentryUUID {
    /** The avatar colour pairs of a theme, in the order an avatar's id picks them. */
    @JvmStatic
    public fun buildAvatarColors(colors: SemanticColors): List<AvatarColors> = listOf(
        AvatarColors(colors.bgDecorative1, colors.textDecorative1),
        AvatarColors(colors.bgDecorative2, colors.textDecorative2),
        AvatarColors(colors.bgDecorative3, colors.textDecorative3),
        AvatarColors(colors.bgDecorative4, colors.textDecorative4),
        AvatarColors(colors.bgDecorative5, colors.textDecorative5),
        AvatarColors(colors.bgDecorative6, colors.textDecorative6),
    )
}
