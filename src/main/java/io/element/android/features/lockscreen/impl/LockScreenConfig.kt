package io.element.android.features.lockscreen.impl

/** Built by the app graph from its dependencies. */
class LockScreenConfig()
