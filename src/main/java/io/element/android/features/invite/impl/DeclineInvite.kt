package io.element.android.features.invite.impl

/** Declines an invite to a room. */
interface DeclineInvite
