package io.element.android.features.lockscreen.impl.settings

/** Built by the session graph; the screens that take it get it from there. */
class LockScreenSettingsPresenter
