/*
 * Converts a MatrixId as its id string alone, so its encoding and size are exactly those of
 * FfiConverterString.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeMatrixId {
    @JvmStatic
    fun read_2(buf: ByteBuffer): MatrixId = MatrixId(FfiConverterString.read(buf))

    @JvmStatic
    fun write(value: MatrixId, buf: ByteBuffer) = FfiConverterString.write(value.id, buf)

    fun allocationSize(value: MatrixId): Long = FfiConverterString.allocationSize(value.id)
}
