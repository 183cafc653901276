package androidx.appcompat.widget

import dev.zacsweers.metro.Provider

/**
 * The app's notification troubleshoot test suite, which the shrinker merged into appcompat's TooltipPopup
 * (appcompat is not on the class path): the user id, the tests, the feedback API, the analytics service,
 * and the suite's state flow under two names. Built from [providers], it keeps the media viewer presenter's.
 */
class TooltipPopup(vararg val providers: Provider<*>) {
    @JvmField var userId: Any? = null
    @JvmField var tests: Any? = null
    @JvmField var feedbackApi: Any? = null
    @JvmField var analyticsService: Any? = null
    @JvmField var mutableState: Any? = null
    @JvmField var state: Any? = null
}
