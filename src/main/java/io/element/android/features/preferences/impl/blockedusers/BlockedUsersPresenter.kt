package io.element.android.features.preferences.impl.blockedusers

/** Built by the session graph; the screens that take it get it from there. */
class BlockedUsersPresenter
