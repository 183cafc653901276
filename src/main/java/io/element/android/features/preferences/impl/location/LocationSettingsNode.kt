package io.element.android.features.preferences.impl.location

/** A navigation node of the app; the graph keys its node factory by this class. */
class LocationSettingsNode
