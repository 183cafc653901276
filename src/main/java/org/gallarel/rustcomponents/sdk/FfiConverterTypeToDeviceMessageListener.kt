/*
 * Callback-interface converter for ToDeviceMessageListener, with no behaviour beyond
 * FfiConverterCallbackInterface.
 */
package org.gallarel.rustcomponents.sdk

object FfiConverterTypeToDeviceMessageListener : FfiConverterCallbackInterface<ToDeviceMessageListener>()
