package io.element.android.features.createroom.impl.configureroom

/** A navigation node of the app; the graph keys its node factory by this class. */
class ConfigureRoomNode
