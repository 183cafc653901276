package io.element.android.features.rolesandpermissions.impl

/** Built by the room graph; the screens that take it get it from there. */
class DefaultRolesAndPermissionsEntryPoint
