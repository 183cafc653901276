/*
 * The pinned list's state; its filled case holds items, action list state and permissions.
 */
package io.element.android.features.messages.impl.pinned.list

import io.element.android.features.messages.impl.actionlist.ActionListState

sealed interface PinnedMessagesListState {
    class Filled(val items: List<String>, val actionListState: ActionListState, val userEventPermissions: Any?) : PinnedMessagesListState
}
