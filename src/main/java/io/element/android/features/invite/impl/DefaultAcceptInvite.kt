package io.element.android.features.invite.impl

/** Built by the app graph from its dependencies. */
class DefaultAcceptInvite(client: Any?, joinRoom: Any?, notificationCleaner: Any?, seenInvitesStore: Any?) : AcceptInvite
