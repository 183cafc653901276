/*
 * Callback-interface converter for SendQueueListener, with no behaviour beyond
 * FfiConverterCallbackInterface.
 */
package org.gallarel.rustcomponents.sdk

object FfiConverterTypeSendQueueListener : FfiConverterCallbackInterface<SendQueueListener>()
