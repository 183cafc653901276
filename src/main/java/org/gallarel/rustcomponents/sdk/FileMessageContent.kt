/*
 * Data class of a file message: file name, optional captions, source and info.
 */
package org.gallarel.rustcomponents.sdk

data class FileMessageContent(
    val filename: String,
    val caption: String?,
    val formattedCaption: FormattedBody?,
    val source: MediaSource,
    val info: FileInfo?,
)
