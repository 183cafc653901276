package io.element.android.features.location.impl.show

/** The show-location screen's state: where its events go. */
class ShowLocationState(val eventSink: (ShowLocationEvent) -> Unit)
