package io.element.android.features.invite.impl

/** Accepts an invite to a room. */
interface AcceptInvite
