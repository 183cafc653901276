@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package io.element.android.libraries.designsystem.components.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain

/**
 * A dialog with a list: its title, and as its content the list-dialog body (through the body's slot lambda) with the
 * subtitle above the list. Bits 8 and 16 of [defaults] leave the title and subtitle out.
 */
fun ListDialog(
    onSubmit: () -> Unit, onDismissRequest: () -> Unit, modifier: Modifier?, title: String?, subtitle: String?, submitText: String, cancelText: String,
    enabled: Boolean, destructiveSubmit: Boolean, applyPaddingToContents: Boolean, verticalArrangement: Arrangement.Vertical, listItems: LazyListScope.() -> Unit,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) {
    val shownSubtitle = subtitle.takeIf { defaults and 16 == 0 }
    val subtitleSlot: @Composable () -> Unit = { if (shownSubtitle != null) BasicText(shownSubtitle) }
    val slot = ListDialogContentLambda(listItems, onDismissRequest, onSubmit, title.takeIf { defaults and 8 == 0 }, submitText, cancelText,
        enabled, destructiveSubmit, applyPaddingToContents, verticalArrangement, subtitleSlot as Any as ComposableLambdaImpl)
    val body: @Composable () -> Unit = { slot(currentComposer, 0) }
    Plain(composer, ListDialogLambda(onSubmit, onDismissRequest, modifier, title, subtitle, submitText, cancelText, enabled, destructiveSubmit,
        applyPaddingToContents, verticalArrangement, listItems, changed, changed1, defaults), modifier, "", null, content = body)
}

/** The list dialog's body: the title, the subtitle slot, the list, and the cancel and submit buttons (submit only when [enabled]). */
fun ListDialogContent(
    listItems: LazyListScope.() -> Unit, onDismissRequest: () -> Unit, onSubmit: () -> Unit, title: String?, submitText: String, cancelText: String,
    enabled: Boolean, destructiveSubmit: Boolean, applyPaddingToContents: Boolean, verticalArrangement: Arrangement.Vertical, subtitle: Function2<*, *, *>?,
    composer: Composer, changed: Int,
) {
    val body: @Composable () -> Unit = {
        (subtitle as (@Composable () -> Unit)?)?.invoke()
        LazyColumn(verticalArrangement = verticalArrangement, content = listItems)
    }
    Plain(composer, ListDialogContentLambda(listItems, onDismissRequest, onSubmit, title, submitText, cancelText, enabled, destructiveSubmit,
        applyPaddingToContents, verticalArrangement, subtitle, changed), null, title ?: "", null,
        cancelText to onDismissRequest, *(if (enabled) arrayOf(submitText to onSubmit) else emptyArray()), content = body)
}
