package io.element.android.features.invite.impl.declineandblock

/** A navigation node of the app; the graph keys its node factory by this class. */
class DeclineAndBlockNode
