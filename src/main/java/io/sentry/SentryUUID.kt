package io.sentry

import io.element.android.features.space.impl.root.SpaceViewLambda12
import io.element.android.libraries.permissions.api.localnetwork.LocalNetworkPermissionDialog
import io.element.android.libraries.designsystem.components.Plain
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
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

    /** A list item holding a text field: the text typed, or the placeholder while empty; typing goes to [onTextChange]. */
    @JvmStatic
    public fun TextFieldListItem(
        placeholder: String?, text: String?, onTextChange: Function1<*, *>?, modifier: androidx.compose.ui.Modifier?, maxLines: Int, defaults: Int,
        keyboardOptions: androidx.compose.foundation.text.KeyboardOptions?, keyboardActions: androidx.compose.foundation.text.KeyboardActions?,
        composer: androidx.compose.runtime.Composer?, changed: Int,
    ): Unit = io.element.android.libraries.designsystem.components.PlainView(
        composer!!, if (text.isNullOrEmpty()) placeholder.orEmpty() else text, modifier = modifier,
        restart = io.element.android.call.ui.CallTileStatsLambda0(placeholder, text, onTextChange, modifier, maxLines, defaults, keyboardOptions, keyboardActions, changed),
    )

    // Asks for the local network permission: Continue asks the system, Cancel closes.
    public fun LocalNetworkPermissionDialogView(dialog: LocalNetworkPermissionDialog, onContinue: Function0<*>, onDismiss: Function0<*>, modifier: Modifier, composer: Composer, changed: Int): Unit =
        Plain(composer, SpaceViewLambda12(dialog, onContinue, onDismiss, changed, 24), modifier, "Local network", dialog.reason, "Continue" to onContinue, "Cancel" to onDismiss)
}
