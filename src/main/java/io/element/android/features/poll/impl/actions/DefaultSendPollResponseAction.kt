package io.element.android.features.poll.impl.actions

/** Built by the room graph; the screens that take it get it from there. */
class DefaultSendPollResponseAction
