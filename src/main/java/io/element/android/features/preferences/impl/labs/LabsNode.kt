package io.element.android.features.preferences.impl.labs

/** A navigation node of the app; the graph keys its node factory by this class. */
class LabsNode
