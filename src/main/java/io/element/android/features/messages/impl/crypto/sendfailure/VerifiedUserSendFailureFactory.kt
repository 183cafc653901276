package io.element.android.features.messages.impl.crypto.sendfailure

/** Built by the app graph from its dependencies. */
class VerifiedUserSendFailureFactory(val room: Any?)
