package io.element.android.features.invite.impl

/** Built by the app graph from its dependencies. */
class DefaultSeenInvitesStore(vararg dependencies: Any?)
