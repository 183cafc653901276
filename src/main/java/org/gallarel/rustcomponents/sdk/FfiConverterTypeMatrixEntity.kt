package org.gallarel.rustcomponents.sdk

/** The id, then the via servers as a count and strings. */
object FfiConverterTypeMatrixEntity {
    fun allocationSize(value: MatrixEntity): Long =
        FfiConverterTypeMatrixId.allocationSize(value.id) + 4L + value.via.sumOf { FfiConverterString.allocationSize(it) }
}
