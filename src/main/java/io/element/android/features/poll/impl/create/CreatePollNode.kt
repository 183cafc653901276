package io.element.android.features.poll.impl.create

/** A navigation node of the app; the graph keys its node factory by this class. */
class CreatePollNode
