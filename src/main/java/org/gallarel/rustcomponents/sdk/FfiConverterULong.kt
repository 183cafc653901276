package org.gallarel.rustcomponents.sdk

object FfiConverterULong {
    fun lift(value: Long): ULong = value.toULong()

    /** For Java callers, which can neither build a kotlin.ULong nor read its bits. */
    @JvmStatic
    @JvmName("box")
    fun box(bits: Long): ULong? = bits.toULong()

    @JvmStatic
    @JvmName("bits")
    fun bits(value: ULong?): Long = value!!.toLong()
}
