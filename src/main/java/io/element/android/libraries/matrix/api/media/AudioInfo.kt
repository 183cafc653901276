package io.element.android.libraries.matrix.api.media

import java.time.Duration

/** The details of an audio file: its length, size in bytes and MIME type. */
data class AudioInfo(val duration: Duration?, val size: Long?, val mimetype: String?)
