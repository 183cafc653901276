package io.element.android.services.toolbox.impl.systemclock

/** Built by the app graph from its dependencies. */
class DefaultSystemClock() : io.element.android.services.toolbox.api.systemclock.SystemClock
