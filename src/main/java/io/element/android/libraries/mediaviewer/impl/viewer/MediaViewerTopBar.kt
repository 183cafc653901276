/*
 * Draws the viewer's top bar: the filename as title, a null second slot, and Back, Info, Share and
 * Download actions bound to their callbacks. canShowInfo reaches only the lambda object.
 */
package io.element.android.libraries.mediaviewer.impl.viewer

import androidx.compose.runtime.Composer
import io.element.android.features.joinroom.impl.JoinRoomViewLambda37
import io.element.android.libraries.designsystem.components.Plain

fun MediaViewerTopBar(data: MediaViewerPageData.MediaViewerData, canShowInfo: Boolean, onBackClick: Function0<*>, onInfoClick: Function0<*>, onShareClick: Function0<*>, onDownloadClick: Function0<*>, composer: Composer, changed: Int) =
    Plain(composer, JoinRoomViewLambda37(data, canShowInfo, onBackClick, onInfoClick, onShareClick, onDownloadClick, changed), null, data.filename, null,
        "Back" to onBackClick, "Info" to onInfoClick, "Share" to onShareClick, "Download" to onDownloadClick)
