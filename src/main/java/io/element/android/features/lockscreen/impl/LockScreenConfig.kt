package io.element.android.features.lockscreen.impl

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** Built by the app graph from its dependencies. */
class LockScreenConfig(val gracePeriod: Duration = 90.seconds)
