package io.element.android.features.callnative.impl

import io.element.android.features.lockscreen.impl.DefaultLockScreenService

/** Hosts the native call screen; the graph builds a new one per call. */
class DefaultNativeCallScreenHost(callControllers: DefaultElementCallControllers, lockScreenService: DefaultLockScreenService)
