package io.element.android.services.toolbox.api.systemclock

/** The clock the app reads the current time from. */
interface SystemClock
