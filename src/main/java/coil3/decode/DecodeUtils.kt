package coil3.decode

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.appnav.root.RootViewLambda
import io.element.android.features.joinroom.impl.JoinRoomViewLambda38
import io.element.android.features.linknewdevice.impl.screens.error.ErrorScreenType
import io.element.android.libraries.designsystem.components.Plain
import kotlin.jvm.functions.Function0
import android.widget.Toast

/**
 * App helpers that the shrinker filed here.
 */
object DecodeUtils {
    /** Opens this app's page in the store app, or on the store's web site when there is none. */
    @JvmStatic
    fun openGooglePlay(context: Context) {
        val id = context.packageName
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    fun ErrorView(type: ErrorScreenType, onRetry: Function0<*>, onCancel: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, RootViewLambda(state = type, action = onRetry, otherAction = onCancel, modifier = modifier, changedFlags = changed, id = 12), modifier, "Something went wrong", type, "Try again" to onRetry, "Cancel" to onCancel)

    /** The line in the timeline above the first unread event. */
    fun TimelineItemReadMarkerView(modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, JoinRoomViewLambda38(modifier, changed, 10), modifier, "New", null)

    /** Opens the share sheet for a plain text; without an app to share to, shows a toast. */
    @JvmStatic
    fun startSharePlainTextIntent(context: Context, chooserTitle: String, text: String, subject: String?, noActivityFoundMessage: String) {
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text).putExtra(Intent.EXTRA_SUBJECT, subject)
        try {
            context.startActivity(Intent.createChooser(share, chooserTitle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, noActivityFoundMessage, Toast.LENGTH_SHORT).show()
        }
    }

    /** The composer's alert: its message, with the sender's avatar, and its button. */
    @JvmStatic
    fun ComposerAlertMolecule(
        avatar: io.element.android.libraries.designsystem.components.avatar.AvatarData?, content: androidx.compose.ui.text.AnnotatedString?,
        onSubmitClick: kotlin.Function0<*>?, modifier: Modifier?, level: io.element.android.libraries.designsystem.atomic.molecules.ComposerAlertLevel?,
        submitText: String?, composer: Composer?, changed: Int, defaults: Int,
    ) = Plain(
        composer!!, io.element.android.call.ui.CallTileStatsLambda0(avatar, content, onSubmitClick, modifier, level, submitText, changed, defaults, 1),
        modifier, content?.text ?: "", level?.name, (submitText ?: "Continue") to onSubmitClick,
    )
}
