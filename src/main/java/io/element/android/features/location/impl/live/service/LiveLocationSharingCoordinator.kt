package io.element.android.features.location.impl.live.service

/** Built by the app graph from its dependencies. */
class LiveLocationSharingCoordinator(context: Any?, clock: Any?)
