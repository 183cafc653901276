package io.element.android.features.space.impl.settings

/** A navigation node of the app; the graph keys its node factory by this class. */
class SpaceSettingsFlowNode
