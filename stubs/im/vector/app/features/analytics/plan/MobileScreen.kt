package im.vector.app.features.analytics.plan

/** Stand-in for the analytics plan's MobileScreen event (not served): the screen shown and the time spent on it. */
data class MobileScreen(val screenName: Int, val durationMs: Int?)
