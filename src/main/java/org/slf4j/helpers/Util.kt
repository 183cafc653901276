// App views in the host class the shrinker put them in (under SLF4J's name; SLF4J is not on the class path).
package org.slf4j.helpers

import androidx.compose.runtime.Composer
import io.element.android.features.messages.impl.link.ContentLambda
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.designsystem.components.Restartable

object Util {
    // The dialog shown when a shake is detected.
    @JvmStatic
    fun RageshakeDialogContent(onNoClick: Function0<*>, onDisableClick: Function0<*>, onYesClick: Function0<*>, composer: Composer, changed: Int) =
        Plain(composer, ContentLambda(onNoClick, onDisableClick, onYesClick, changed, 28), null, "Report a problem?", null, "Yes" to onYesClick, "Disable" to onDisableClick, "No" to onNoClick)

    /** A numbered list: each item after its number. */
    fun NumberedListOrganism(
        changed: Int, defaults: Int, composer: Composer, modifier: androidx.compose.ui.Modifier?,
        items: kotlinx.collections.immutable.PersistentList<androidx.compose.ui.text.AnnotatedString>,
    ) {
        Restartable(composer, -1706380232, { next: Composer, _: Int -> NumberedListOrganism(changed or 1, defaults, next, modifier, items) }) {
            androidx.compose.foundation.layout.Column(modifier ?: androidx.compose.ui.Modifier) {
                items.forEachIndexed { i, item -> androidx.compose.foundation.text.BasicText(androidx.compose.ui.text.AnnotatedString("${i + 1}. ") + item) }
            }
        }
    }
}
