package io.element.android.features.rolesandpermissions.impl.roles

/** A navigation node of the app; the graph keys its node factory by this class. */
class ChangeRoomMemberRolesRootNode
