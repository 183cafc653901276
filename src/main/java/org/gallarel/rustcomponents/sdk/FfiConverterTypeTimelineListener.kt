/*
 * Callback-interface converter for TimelineListener, with no behaviour beyond
 * FfiConverterCallbackInterface.
 */
package org.gallarel.rustcomponents.sdk

object FfiConverterTypeTimelineListener : FfiConverterCallbackInterface<TimelineListener>()
