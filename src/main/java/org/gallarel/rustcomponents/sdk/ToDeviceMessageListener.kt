package org.gallarel.rustcomponents.sdk

interface ToDeviceMessageListener {
    fun onMessage(message: ToDeviceEventContent)
}
