package io.element.android.features.startchat.impl.userlist

/** The start chat screen's user list store, built by the graph. */
class UserListDataStore
