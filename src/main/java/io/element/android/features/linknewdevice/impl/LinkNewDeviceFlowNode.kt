package io.element.android.features.linknewdevice.impl

import io.element.android.features.linknewdevice.impl.screens.root.LinkDeviceType
import kotlinx.coroutines.flow.MutableStateFlow

/** The link-new-device flow; linking first asks the device unlock (PIN or biometrics) through its entry point. */
class LinkNewDeviceFlowNode(val deviceUnlockEntryPoint: DeviceUnlockEntryPoint) {
    class DeviceUnlockEntryPoint(val deviceUnlockCallbackHolder: DeviceUnlockCallbackHolder)

    /** Holds the callback that the unlock screen calls back when done. */
    class DeviceUnlockCallbackHolder {
        val _deviceUnlockCallback = MutableStateFlow<ResolveCallback1.UnlockDeviceCallback?>(null)
    }

    class ResolveCallback1(val parent: LinkNewDeviceFlowNode) {
        /** After the unlock, linking goes on for [deviceType]. */
        class UnlockDeviceCallback(val deviceType: LinkDeviceType, val parent: LinkNewDeviceFlowNode)
    }
}
