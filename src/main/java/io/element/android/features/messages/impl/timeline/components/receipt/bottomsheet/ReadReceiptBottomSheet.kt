/*
 * Shows an event's readers in a sheet titled "Seen by". The state's reader list goes to Plain, and
 * onUserClick goes only to ContentLambda, which gets the same arguments with the trailing 17.
 */
package io.element.android.features.messages.impl.timeline.components.receipt.bottomsheet

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.messages.impl.link.ContentLambda
import io.element.android.libraries.designsystem.components.Plain

class ReadReceiptBottomSheetState(val readers: List<String>)

fun ReadReceiptBottomSheet(state: ReadReceiptBottomSheetState, onUserClick: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, ContentLambda(state, onUserClick, modifier, changed, 17), modifier, "Seen by", state.readers)
