// App views in the host class the shrinker put them in (under AndroidX Core's name).
package androidx.core.net

import androidx.compose.runtime.Composer
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.wysiwyg.compose.RichTextEditorLambda3

object UriKt {
    // Asks whether to report the crash of the last run.
    fun CrashDetectionContent(appName: String, onYesClick: Function0<*>, onNoClick: Function0<*>, onDismiss: Function0<*>, composer: Composer, changed: Int) =
        Plain(composer, RichTextEditorLambda3(appName, onYesClick, onNoClick, onDismiss, changed), null, "$appName crashed", "Report the problem?",
            "Yes" to onYesClick, "No" to onNoClick, "Dismiss" to onDismiss)
}
