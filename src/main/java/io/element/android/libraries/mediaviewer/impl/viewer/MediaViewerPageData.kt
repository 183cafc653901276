/*
 * MediaViewerData's filename is the title MediaViewerTopBar shows.
 */
package io.element.android.libraries.mediaviewer.impl.viewer

sealed interface MediaViewerPageData {
    class MediaViewerData(val filename: String) : MediaViewerPageData
}
