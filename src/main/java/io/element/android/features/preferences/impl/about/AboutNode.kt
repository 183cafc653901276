package io.element.android.features.preferences.impl.about

/** A navigation node of the app; the graph keys its node factory by this class. */
class AboutNode
