package io.element.android.libraries.matrix.impl.media

import io.element.android.libraries.matrix.api.media.AudioInfo
import org.gallarel.rustcomponents.sdk.AudioInfo as RustAudioInfo

/** The SDK's form of these audio details. */
fun AudioInfo.map(): RustAudioInfo = RustAudioInfo(duration, size?.toULong(), mimetype)
