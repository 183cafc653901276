package io.element.android.features.logout.impl

/** A navigation node of the app; the graph keys its node factory by this class. */
class LogoutFlowNode
