package io.element.android.features.rolesandpermissions.impl.permissions

/** A navigation node of the app; the graph keys its node factory by this class. */
class ChangeRoomPermissionsNode
