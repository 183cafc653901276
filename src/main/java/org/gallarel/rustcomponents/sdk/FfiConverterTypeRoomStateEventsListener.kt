/*
 * Callback-interface converter for RoomStateEventsListener, with no behaviour beyond
 * FfiConverterCallbackInterface.
 */
package org.gallarel.rustcomponents.sdk

object FfiConverterTypeRoomStateEventsListener : FfiConverterCallbackInterface<RoomStateEventsListener>()
