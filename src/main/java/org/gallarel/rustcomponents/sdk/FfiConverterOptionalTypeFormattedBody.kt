/*
 * Reads an optional FormattedBody: a zero presence byte yields null, and any other byte is
 * followed by the encoded body.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterOptionalTypeFormattedBody {
    fun read(buf: ByteBuffer): FormattedBody? =
        if (buf.get() == 0.toByte()) null else FfiConverterTypeFormattedBody.INSTANCE.read(buf) as FormattedBody
}
