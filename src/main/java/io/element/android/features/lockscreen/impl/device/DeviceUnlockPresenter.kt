package io.element.android.features.lockscreen.impl.device

/** Built by the session graph; the screens that take it get it from there. */
class DeviceUnlockPresenter
