package io.element.android.features.userprofile.impl

/** A navigation node of the app; the graph keys its node factory by this class. */
class UserProfileFlowNode
