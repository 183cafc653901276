// Stand-in for the Rust SDK's timeline (matrix_sdk_ffi): attachments sent through it are kept in
// memory, in the order sent; called members only.
package org.gallarel.rustcomponents.sdk

/** Where an upload's bytes come from. */
public sealed interface UploadSource {
    public data class File(val filename: String) : UploadSource
}

public data class UploadParameters(val source: UploadSource, val caption: String?, val formattedCaption: FormattedBody?, val inReplyTo: String?)

/** A voice message the timeline was asked to send. */
public data class SentVoiceMessage(val params: UploadParameters, val audioInfo: AudioInfo, val waveform: List<UShort>)

/** The handle of an attachment being sent; joining waits for the send, done here at once. */
public class SendAttachmentJoinHandle(public val message: SentVoiceMessage) {
    public suspend fun join() = Unit
}

public class Timeline {
    public val sentVoiceMessages: MutableList<SentVoiceMessage> = mutableListOf()

    public fun sendVoiceMessage(params: UploadParameters, audioInfo: AudioInfo, waveform: List<UShort>): SendAttachmentJoinHandle {
        val message = SentVoiceMessage(params, audioInfo, waveform)
        synchronized(sentVoiceMessages) { sentVoiceMessages += message }
        return SendAttachmentJoinHandle(message)
    }
}
