package io.element.android.features.messages.impl.pinned.list

sealed interface PinnedMessagesListState {
    class Filled(val items: List<String>) : PinnedMessagesListState
}
