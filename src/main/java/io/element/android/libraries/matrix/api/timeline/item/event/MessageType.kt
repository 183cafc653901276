/*
 * Models a message's kind as one data class per kind, each holding just its body, with a separate
 * set of types for the items of a gallery.
 */
package io.element.android.libraries.matrix.api.timeline.item.event

/** The kinds of message a timeline event carries, each with its body. */
sealed interface MessageType {
    /**
     * Every kind carries only this string, so code that needs just the text can read it without
     * matching on the kind.
     */
    val body: String
}

data class EmoteMessageType(override val body: String) : MessageType
data class TextMessageType(override val body: String) : MessageType
data class ImageMessageType(override val body: String) : MessageType
data class LocationMessageType(override val body: String) : MessageType
data class VideoMessageType(override val body: String) : MessageType
data class AudioMessageType(override val body: String) : MessageType
data class VoiceMessageType(override val body: String) : MessageType
data class FileMessageType(override val body: String) : MessageType
data class NoticeMessageType(override val body: String) : MessageType
/**
 * Its items use GalleryItemType, which is not a MessageType.
 */
data class GalleryMessageType(override val body: String) : MessageType
data class OtherMessageType(override val body: String) : MessageType

/** The kinds of item in a gallery message. */
sealed interface GalleryItemType {
    /**
     * GalleryItemType declares no shared body, so reading an item's body means matching its case
     * first.
     */
    data class Image(val body: String) : GalleryItemType
    data class Video(val body: String) : GalleryItemType
    data class Audio(val body: String) : GalleryItemType
    data class File(val body: String) : GalleryItemType
    data class Other(val body: String) : GalleryItemType
}
