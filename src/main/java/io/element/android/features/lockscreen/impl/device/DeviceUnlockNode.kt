package io.element.android.features.lockscreen.impl.device

/** A navigation node of the app; the graph keys its node factory by this class. */
class DeviceUnlockNode
