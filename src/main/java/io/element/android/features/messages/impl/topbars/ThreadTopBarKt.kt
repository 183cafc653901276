/*
 * Draws the top bar used in selection mode. The count becomes the title, so a count of 3 shows "3
 * selected". The select-all and deselect-all callbacks go to Plain as label-to-callback pairs, and
 * the shown action is passed through unchanged.
 */
package io.element.android.features.messages.impl.topbars

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.appnav.root.RootViewLambda
import io.element.android.features.messages.impl.timeline.SelectionAction
import io.element.android.libraries.designsystem.components.Plain

object ThreadTopBarKt {
    /**
     * Every argument, including the changed flags, also goes to RootViewLambda, so the lambda can
     * redraw the bar with the same values.
     */
    fun SelectionModeTopBar(count: Int, action: SelectionAction, onSelectAll: Function0<*>, onDeselectAll: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, RootViewLambda(count, action, onSelectAll, onDeselectAll, modifier, changed), modifier, "$count selected", action, "Select all" to onSelectAll, "Deselect all" to onDeselectAll)
}
