package io.element.android.features.ftue.impl

/** Built by the app graph from its dependencies. */
class DefaultSessionVerificationEntryPoint()
