package org.gallarel.rustcomponents.sdk

object FfiConverterSequenceTypeRoomListEntriesDynamicFilterKind {
    fun allocationSize_I7RO_PI(value: List<RoomListEntriesDynamicFilterKind>): Long =
        4L + value.sumOf { FfiConverterTypeRoomListEntriesDynamicFilterKind.allocationSize_I7RO_PI_2(it) }
}
