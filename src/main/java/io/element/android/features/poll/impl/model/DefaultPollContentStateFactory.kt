package io.element.android.features.poll.impl.model

/** Built by the app graph from its dependencies. */
class DefaultPollContentStateFactory(val matrixClient: Any?)
