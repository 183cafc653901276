package io.element.android.features.messages.impl.pinned.list

/** A navigation node of the app; the graph keys its node factory by this class. */
class PinnedMessagesListNode
