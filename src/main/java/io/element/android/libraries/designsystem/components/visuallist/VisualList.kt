@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE")

package io.element.android.libraries.designsystem.components.visuallist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import io.element.android.libraries.designsystem.components.Restartable
import io.element.android.libraries.emoji.impl.picker.SkinTonePickerLambda

/** Where an item stands in a visual list: the list's outer corners are rounded. */
enum class VisualListItemPosition(val top: Int, val bottom: Int) { First(12, 0), Middle(0, 0), Last(0, 12), Single(12, 12) }

/** An item of a visual list: its leading and headline content on the background colour, shaped by its [position]. */
fun VisualListItem(
    headlineContent: ComposableLambdaImpl, position: VisualListItemPosition, backgroundColor: Long, modifier: Modifier, leadingContent: Function2<*, *, *>?,
    composer: Composer, changed: Int,
) {
    Restartable(composer, -1911062187, SkinTonePickerLambda(headlineContent, position, backgroundColor, modifier, leadingContent, changed)) {
        val shape = RoundedCornerShape(position.top.dp, position.top.dp, position.bottom.dp, position.bottom.dp)
        Row(modifier.background(Color(backgroundColor.toULong()), shape)) {
            (leadingContent as ComposableLambda?)?.invoke(currentComposer, 0)
            headlineContent.invoke(currentComposer, 0)
        }
    }
}
