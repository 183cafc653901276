/*
 * Holds the invite-people screen's state: the users picked so far.
 */
package io.element.android.features.invitepeople.impl

class DefaultInvitePeopleState(val selectedUsers: List<String>)
