package io.element.android.features.knockrequests.impl.list

/** A navigation node of the app; the graph keys its node factory by this class. */
class KnockRequestsListNode
