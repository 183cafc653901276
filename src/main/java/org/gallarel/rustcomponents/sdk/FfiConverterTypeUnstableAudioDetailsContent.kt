package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import java.time.Duration

/** The duration (seconds, then nanoseconds), then the waveform as a count and 16-bit samples. */
object FfiConverterTypeUnstableAudioDetailsContent {
    fun read(buf: ByteBuffer): UnstableAudioDetailsContent {
        val duration = Duration.ofSeconds(buf.getLong(), buf.getInt().toLong())
        return UnstableAudioDetailsContent(duration, List(buf.getInt()) { buf.getShort().toUShort() })
    }

    fun write(value: UnstableAudioDetailsContent, buf: ByteBuffer) {
        buf.putLong(value.duration.seconds)
        buf.putInt(value.duration.nano)
        buf.putInt(value.waveform.size)
        value.waveform.forEach { buf.putShort(it.toShort()) }
    }
}
