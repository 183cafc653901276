package io.element.android.libraries.eventformatter.impl

/** Built by the app graph from its dependencies. */
class DefaultRoomLatestEventFormatter(vararg dependencies: Any?)
