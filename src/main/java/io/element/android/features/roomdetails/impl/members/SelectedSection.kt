/*
 * Which part of a room's member list is selected: members or banned.
 */
package io.element.android.features.roomdetails.impl.members

enum class SelectedSection { MEMBERS, BANNED }
