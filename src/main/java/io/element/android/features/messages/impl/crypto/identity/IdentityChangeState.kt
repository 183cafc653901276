package io.element.android.features.messages.impl.crypto.identity

/** The room member whose identity was reset. */
class IdentityChangeState(val userName: String)
