package io.element.android.features.roomdetails.impl.notificationsettings

/** A navigation node of the app; the graph keys its node factory by this class. */
class RoomNotificationSettingsNode
