/*
 * Draws a media thumbnail. ThumbnailView passes Plain the file name and the media source's url;
 * the source, info and modifier are also held by the lambda object.
 */
package io.element.android.libraries.mediaviewer.impl.viewer

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.space.impl.root.SpaceViewLambda12
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.matrix.api.media.MediaSource
import io.element.android.libraries.mediaviewer.api.MediaInfo

fun ThumbnailView(source: MediaSource, info: MediaInfo, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, SpaceViewLambda12(source, info, modifier, changed, 23), modifier, info.filename, source.url)
