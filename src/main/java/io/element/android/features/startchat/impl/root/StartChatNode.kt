package io.element.android.features.startchat.impl.root

/** A navigation node of the app; the graph keys its node factory by this class. */
class StartChatNode
