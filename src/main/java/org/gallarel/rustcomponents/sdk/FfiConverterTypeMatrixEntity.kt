package org.gallarel.rustcomponents.sdk

/** The id, then the via servers as a count and strings. */
object FfiConverterTypeMatrixEntity {
    fun allocationSize_I7RO_PI(value: MatrixEntity): Long =
        FfiConverterTypeMatrixId.allocationSize_I7RO_PI(value.id) + 4L + value.via.sumOf { FfiConverterString.allocationSize_I7RO_PI(it) }
}
