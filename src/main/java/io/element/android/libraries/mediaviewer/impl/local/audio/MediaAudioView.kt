/*
 * Shows an audio file's details. AudioInfoView passes Plain the file name and the media3 metadata
 * title, which is null when the metadata has none.
 */
package io.element.android.libraries.mediaviewer.impl.local.audio

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.textcomposer.ComposerModeViewLambda
import androidx.media3.common.MediaMetadata
import io.element.android.libraries.mediaviewer.api.MediaInfo

fun AudioInfoView(info: MediaInfo, metadata: MediaMetadata, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, ComposerModeViewLambda(info, metadata, modifier, changed, 16), modifier, info.filename, metadata.title)
