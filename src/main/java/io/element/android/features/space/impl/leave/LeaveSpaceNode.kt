package io.element.android.features.space.impl.leave

/** A navigation node of the app; the graph keys its node factory by this class. */
class LeaveSpaceNode
