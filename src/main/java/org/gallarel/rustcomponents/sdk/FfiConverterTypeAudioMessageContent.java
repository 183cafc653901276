/*
 * Encodes and decodes an audio message as a fixed sequence of fields: a required filename, an
 * optional caption, an optional formatted caption, a media source handle, optional audio info,
 * optional unstable audio details and an optional voice marker. read_2 and write must consume and
 * produce the fields in exactly this order. allocationSize must count at least as many bytes as
 * write emits. Nested values are handed to the converters for AudioInfo, FormattedBody and
 * UnstableAudioDetailsContent, while strings and presence bytes are handled inline.
 */
package org.gallarel.rustcomponents.sdk;

import coil3.decode.DecodeUtils$$ExternalSyntheticBUOutline0;

import io.sentry.Breadcrumb$$ExternalSyntheticOutline0;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.List;

import kotlin.UShort;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.collections.UCollectionsKt;

import org.slf4j.event.Level$EnumUnboxingLocalUtility;

public abstract class FfiConverterTypeAudioMessageContent implements FfiConverterRustBuffer<AudioMessageContent> {
    public static AudioMessageContent read_2(ByteBuffer buf) {
        String caption;
        AudioInfo audioInfo;
        UnstableAudioDetailsContent unstableAudioDetailsContent;
        UnstableVoiceContent unstableVoiceContent;
        // The filename has no presence byte because it is always present, so the layout starts
        // directly with its 4-byte length.
        int filenameLength = buf.getInt();
        byte[] filenameBytes = new byte[filenameLength];
        buf.get(filenameBytes);
        String filename = new String(filenameBytes, Charsets.UTF_8);
        if (buf.get() != 0) {
            int captionLength = buf.getInt();
            byte[] captionBytes = new byte[captionLength];
            buf.get(captionBytes);
            caption = new String(captionBytes, Charsets.UTF_8);
        } else {
            caption = null;
        }
        // write puts a presence byte before the formatted body, and here that position is handed
        // to the optional converter instead of being tested inline.
        FormattedBody formattedBodyRead = FfiConverterOptionalTypeFormattedBody.INSTANCE.read(buf);
        long longPointer = buf.getLong();
        // These 8 bytes are a handle rather than data. Wrapping them in a new MediaSource is the
        // read-side counterpart of the uniffiCloneHandle call in write.
        MediaSource mediaSource = new MediaSource(longPointer);
        if (buf.get() == 0) {
            audioInfo = null;
        } else {
            audioInfo = FfiConverterTypeAudioInfo.INSTANCE.read(buf);
        }
        if (buf.get() == 0) {
            unstableAudioDetailsContent = null;
        } else {
            unstableAudioDetailsContent = FfiConverterTypeUnstableAudioDetailsContent.INSTANCE.read(buf);
        }
        if (buf.get() == 0) {
            unstableVoiceContent = null;
        } else {
            // Voice carries no payload, so a presence byte of 1 on its own yields an empty
            // UnstableVoiceContent.
            unstableVoiceContent = new UnstableVoiceContent();
        }
        return new AudioMessageContent(filename, caption, formattedBodyRead, mediaSource, audioInfo, unstableAudioDetailsContent, unstableVoiceContent);
    }

    public static void write(AudioMessageContent value, ByteBuffer buf) {
        try {
            String filename = value.getFilename();
            // With REPORT, malformed input makes the encode fail instead of being replaced. The
            // resulting checked exception is rethrown through sneakyThrow below.
            ByteBuffer encodedFilename = Charsets.UTF_8.newEncoder().onMalformedInput(CodingErrorAction.REPORT).encode(CharBuffer.wrap(filename));
            // After encode, limit() is the encoded byte count. It is written ahead of the bytes so
            // the reader knows how many to take.
            buf.putInt(encodedFilename.limit());
            buf.put(encodedFilename);
            String caption = value.getCaption();
            if (caption == null) {
                buf.put((byte) 0);
            } else {
                buf.put((byte) 1);
                ByteBuffer encodedCaption = Charsets.UTF_8.newEncoder().onMalformedInput(CodingErrorAction.REPORT).encode(CharBuffer.wrap(caption));
                buf.putInt(encodedCaption.limit());
                buf.put(encodedCaption);
            }
            FormattedBody formattedCaption = value.getFormattedCaption();
            if (formattedCaption == null) {
                buf.put((byte) 0);
            } else {
                buf.put((byte) 1);
                FfiConverterTypeFormattedBody.INSTANCE.write(formattedCaption, buf);
            }
            long longPointer = value.getSource().uniffiCloneHandle();
            // The handle takes 8 bytes, matching the fixed 8 counted in allocationSize.
            buf.putLong(longPointer);
            AudioInfo info = value.getInfo();
            if (info == null) {
                buf.put((byte) 0);
            } else {
                buf.put((byte) 1);
                FfiConverterTypeAudioInfo.INSTANCE.write(info, buf);
            }
            UnstableAudioDetailsContent audio = value.getAudio();
            if (audio == null) {
                buf.put((byte) 0);
            } else {
                buf.put((byte) 1);
                FfiConverterTypeUnstableAudioDetailsContent.INSTANCE.write(audio, buf);
            }
            UnstableVoiceContent voice = value.getVoice();
            if (voice == null) {
                buf.put((byte) 0);
            } else {
                // Only the presence byte is written for voice, which matches read_2 reading
                // nothing beyond that byte.
                buf.put((byte) 1);
            }
        } catch (Throwable thrown) {
            // The throw keyword here only satisfies the compiler, because sneakyThrow throws
            // itself and never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked encoding exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static long allocationSize(AudioMessageContent value) {
        String filename = value.getFilename();
        // Worked example: filename "song.mp3" has 8 chars, giving 8 × 3 + 4 = 28 bytes. The 4 is
        // the length prefix, and no presence byte is counted.
        long size = filename.length() * 3L + 4;
        String caption = value.getCaption();
        if (caption != null) {
            // The 5 is a presence byte plus a 4-byte length. An absent caption costs only its
            // presence byte.
            size += caption.length() * 3L + 5;
        } else {
            size += 1;
        }
        FormattedBody formattedCaption = value.getFormattedCaption();
        if (formattedCaption != null) {
            MessageFormat format = formattedCaption.getFormat();
            long formatSize;
            // formatSize covers the MessageFormat inside the body. Html is a bare 4-byte tag,
            // while Unknown adds a 4-byte length and up to 3 bytes per char, for example 8 + 3 × 6
            // = 26 for a 6-char format name.
            if (format instanceof MessageFormat$Html) {
                formatSize = 4;
            } else if (format instanceof MessageFormat$Unknown) {
                MessageFormat$Unknown unknown = (MessageFormat$Unknown) format;
                formatSize = unknown.getFormat().length() * 3L + 8;
            } else {
                DecodeUtils$$ExternalSyntheticBUOutline0.m();
                return 0L;
            }
            String body = formattedCaption.getBody();
            size += Level$EnumUnboxingLocalUtility.m(body.length(), 3L, 4L, formatSize, 1L);
        } else {
            size += 1;
        }
        // media source handle
        size += 8;
        AudioInfo info = value.getInfo();
        if (info != null) {
            // These per-field sizes (13, 9, 5 + 3 × length) mirror
            // FfiConverterTypeAudioInfo.allocationSize and must stay in step with it.
            size += info.getDuration() != null ? 13 : 1;
            size += info.getSize() != null ? 9 : 1;
            String mimetype = info.getMimetype();
            if (mimetype != null) {
                size += mimetype.length() * 3L + 5;
            } else {
                size += 1;
            }
            // This 1 is the info field's own presence byte, counted on top of the nested AudioInfo
            // sizes.
            size += 1;
        } else {
            size += 1;
        }
        UnstableAudioDetailsContent audio = value.getAudio();
        if (audio != null) {
            List<UShort> waveform = audio.getWaveform();
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(waveform, 10));
            for (UShort sample : waveform) {
                Breadcrumb$$ExternalSyntheticOutline0.m(2L, arrayList);
            }
            size += UCollectionsKt.sumOfULong(arrayList) + 17;
        } else {
            size += 1;
        }
        // presence byte of the voice field
        return size + 1;
    }
}
