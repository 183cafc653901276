package io.element.android.libraries.sessionstorage.impl

/** Built by the app graph from its dependencies. */
class ClassicFlowNodeHelper(elementClassicConnection: Any?, sessionStore: Any?)
