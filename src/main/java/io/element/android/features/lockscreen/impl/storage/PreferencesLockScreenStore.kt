package io.element.android.features.lockscreen.impl.storage

/** Built by the app graph from its dependencies. */
class PreferencesLockScreenStore(vararg dependencies: Any?)
