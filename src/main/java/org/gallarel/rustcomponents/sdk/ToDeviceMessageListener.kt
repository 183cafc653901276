package org.gallarel.rustcomponents.sdk

import org.gallarel.rtc.FfiToDeviceMessageIn

interface ToDeviceMessageListener {
    fun onToDeviceMessage(message: FfiToDeviceMessageIn)

    /** The native callback's form: the message goes on as the call engine's. */
    fun onMessage(message: ToDeviceEventContent) = onToDeviceMessage(FfiToDeviceMessageIn(message.sender, message.eventType, message.content))
}
