package androidx.appcompat.widget

import dev.zacsweers.metro.Provider

/**
 * The app's notification troubleshoot test suite, which the shrinker merged into appcompat's TooltipPopup
 * (appcompat is not on the class path): the user id, the tests, the feedback API, the analytics service,
 * and the suite's state flow under two names. Built from [providers], it keeps the media viewer presenter's.
 */
class TooltipPopup(vararg val providers: Provider<*>) {
    @JvmField var mContext: Any? = null
    @JvmField var mContentView: Any? = null
    @JvmField var mMessageView: Any? = null
    @JvmField var mLayoutParams: Any? = null
    @JvmField var mTmpAppPos: Any? = null
    @JvmField var mTmpAnchorPos: Any? = null
}
