/*
 * Converts a NotificationItem as just its event string; all three functions delegate to
 * FfiConverterString and are static for Java callers.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeNotificationItem {
    @JvmStatic
    fun read_2(buf: ByteBuffer): NotificationItem = NotificationItem(FfiConverterString.read(buf))

    @JvmStatic
    fun write(value: NotificationItem, buf: ByteBuffer) = FfiConverterString.write(value.event, buf)

    @JvmStatic
    fun allocationSize(value: NotificationItem): Long = FfiConverterString.allocationSize(value.event)
}
