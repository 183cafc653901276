package io.element.android.features.poll.impl.history

/** A navigation node of the app; the graph keys its node factory by this class. */
class PollHistoryFlowNode
