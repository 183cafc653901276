// The app's group header, in the host class the shrinker put it in (under Dagger's name; Dagger is not on the class path).
package dagger.internal

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.call.ui.ElementCallScreenLambda26
import io.element.android.libraries.designsystem.components.PlainView

object Preconditions {
    /** A collapsible group's header: its title, and a button that expands or collapses it. */
    fun GroupHeaderView(
        title: String, isExpanded: Boolean, isHighlighted: Boolean, onClick: () -> Unit, modifier: Modifier,
        composer: Composer, changed: Int,
    ) = PlainView(
        composer, title, if (isHighlighted) "Highlighted" else null, modifier,
        listOf((if (isExpanded) "Collapse" else "Expand") to onClick),
        restart = ElementCallScreenLambda26(title, isExpanded, isHighlighted, onClick, modifier, changed),
    )
}
