package io.element.android.features.messages.impl.timeline

/** Built by the room graph; the screens that take it get it from there. */
class TimelineItemGrouper
