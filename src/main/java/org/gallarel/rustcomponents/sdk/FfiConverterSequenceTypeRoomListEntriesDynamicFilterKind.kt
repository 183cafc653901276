/*
 * Sizes a list of filter kinds as a 4-byte count plus each element's own size, so an empty list
 * needs 4 bytes.
 */
package org.gallarel.rustcomponents.sdk

object FfiConverterSequenceTypeRoomListEntriesDynamicFilterKind {
    fun allocationSize(value: List<RoomListEntriesDynamicFilterKind>): Long =
        4L + value.sumOf { FfiConverterTypeRoomListEntriesDynamicFilterKind.allocationSize(it) }
}
