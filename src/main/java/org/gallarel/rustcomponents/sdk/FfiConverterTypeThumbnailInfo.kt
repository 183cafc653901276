/*
 * Reads and writes ThumbnailInfo field by field; read must consume the fields in the order write
 * puts them: height, width, mimetype, size.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/** Height, width, mimetype and size, each optional behind a presence byte. */
object FfiConverterTypeThumbnailInfo {
    /**
     * The flag byte comes first; a nonzero flag means 8 bytes follow, kept as unsigned.
     */
    private fun readULong(buf: ByteBuffer): ULong? = if (buf.get() == 0.toByte()) null else buf.getLong().toULong()

    private fun writeULong(value: ULong?, buf: ByteBuffer) {
        buf.put(if (value == null) 0 else 1)
        if (value != null) buf.putLong(value.toLong())
    }

    fun read(buf: ByteBuffer): ThumbnailInfo =
        ThumbnailInfo(readULong(buf), readULong(buf), FfiConverterOptionalString.INSTANCE.read(buf), readULong(buf))

    fun write(value: ThumbnailInfo, buf: ByteBuffer) {
        writeULong(value.height, buf)
        writeULong(value.width, buf)
        FfiConverterOptionalString.INSTANCE.write(value.mimetype, buf)
        writeULong(value.size, buf)
    }
}
