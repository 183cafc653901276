/*
 * Callback-interface converter for StickyEventsListener, with no behaviour beyond
 * FfiConverterCallbackInterface.
 */
package org.gallarel.rustcomponents.sdk

object FfiConverterTypeStickyEventsListener : FfiConverterCallbackInterface<StickyEventsListener>()
