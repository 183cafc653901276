package io.element.android.features.rolesandpermissions.impl.permissions

/** The permissions section being changed. */
class ChangeRoomPermissionsState(val section: String)
