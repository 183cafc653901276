package io.element.android.features.poll.impl

/** Built by the room graph; the screens that take it get it from there. */
class DefaultPollHistoryEntryPoint
