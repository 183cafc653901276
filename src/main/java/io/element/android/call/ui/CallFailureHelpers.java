/*
 * Static helpers that turn message and gallery item types into integer branch indices, fold hash
 * codes into a running hash, emit Compose spacers and string lookups inside replace groups, and
 * store AsyncAction or AsyncData outcomes in a MutableState. The methods share no state and work
 * only on their arguments. The Compose helpers must run while a composition is active. Group
 * starts and ends have to pair up across these helpers and their callers.
 */
package io.element.android.call.ui;

import android.os.Parcel;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import io.element.android.libraries.architecture.AsyncAction;
import io.element.android.libraries.architecture.AsyncData;
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher;
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarMessage;
import io.element.android.libraries.matrix.api.core.UserId;
import io.element.android.libraries.matrix.api.media.MediaSource;
import io.element.android.libraries.matrix.api.timeline.item.event.AudioMessageType;
import io.element.android.libraries.matrix.api.timeline.item.event.EmoteMessageType;
import io.element.android.libraries.matrix.api.timeline.item.event.FileMessageType;
import io.element.android.libraries.matrix.api.timeline.item.event.GalleryItemType;
import io.element.android.libraries.matrix.api.timeline.item.event.GalleryMessageType;
import io.element.android.libraries.matrix.api.timeline.item.event.ImageMessageType;
import io.element.android.libraries.matrix.api.timeline.item.event.LocationMessageType;
import io.element.android.libraries.matrix.api.timeline.item.event.MessageType;
import io.element.android.libraries.matrix.api.timeline.item.event.NoticeMessageType;
import io.element.android.libraries.matrix.api.timeline.item.event.OtherMessageType;
import io.element.android.libraries.matrix.api.timeline.item.event.TextMessageType;
import io.element.android.libraries.matrix.api.timeline.item.event.VideoMessageType;
import io.element.android.libraries.matrix.api.timeline.item.event.VoiceMessageType;
import io.sentry.android.core.ActivityLifecycleIntegration$$ExternalSyntheticLambda2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.coroutines.TimeoutCancellationException;

public abstract class CallFailureHelpers {

    /**
     * The flag goes in before the label, so prefix "a", label "b" and flag true give "atrueb".
     */
    public static String concatWithFlag(String prefix, String label, boolean flag) {
        return new StringBuilder(prefix).append(flag).append(label).toString();
    }

    // Maps a message type to its branch index; -2 when no type matches.
    public static int switchDispatch(Object messageType) {
        if (messageType instanceof EmoteMessageType) {
            return 0;
        }
        if (messageType instanceof TextMessageType) {
            return 1;
        }
        if (messageType instanceof ImageMessageType) {
            return 2;
        }
        if (messageType instanceof LocationMessageType) {
            return 4;
        }
        if (messageType instanceof VideoMessageType) {
            return 5;
        }
        if (messageType instanceof AudioMessageType) {
            return 6;
        }
        if (messageType instanceof VoiceMessageType) {
            return 7;
        }
        if (messageType instanceof FileMessageType) {
            return 8;
        }
        if (messageType instanceof NoticeMessageType) {
            return 9;
        }
        if (messageType instanceof GalleryMessageType) {
            return 10;
        }
        if (messageType instanceof OtherMessageType) {
            return 11;
        }
        return -2;
    }

    /**
     * Null gives -1 and an unmatched type gives -2. This numbering differs from the
     * switchDispatch(GalleryItemType) overload, where Image is 0 and File is 3, so an index from
     * one method must not be read with the other's numbering.
     */
    public static int galleryItemKindIndex(GalleryItemType galleryItemType) {
        if (galleryItemType == null) {
            return -1;
        }
        if (galleryItemType instanceof GalleryItemType.File) {
            return 0;
        }
        if (galleryItemType instanceof GalleryItemType.Image) {
            return 1;
        }
        if (galleryItemType instanceof GalleryItemType.Video) {
            return 2;
        }
        if (galleryItemType instanceof GalleryItemType.Audio) {
            return 3;
        }
        if (galleryItemType instanceof GalleryItemType.Other) {
            return 4;
        }
        return -2;
    }

    /**
     * This is one step of a rolling hash: hashCode 5, result 2 and multiplier 31 give (5 + 2) * 31
     * = 217. The int arithmetic wraps on overflow, and a null asyncAction throws
     * NullPointerException. The three helpers that follow and hashImageVector use the same
     * formula.
     */
    public static int hashAsyncAction(AsyncAction asyncAction, int result, int multiplier) {
        return (asyncAction.hashCode() + result) * multiplier;
    }

    public static int hashAsyncData(AsyncData asyncData, int result, int multiplier) {
        return (asyncData.hashCode() + result) * multiplier;
    }

    public static int hashMediaSource(MediaSource mediaSource, int result, int multiplier) {
        return (mediaSource.hashCode() + result) * multiplier;
    }

    public static int hashImmutableList(ImmutableList list, int result, int multiplier) {
        return (list.hashCode() + result) * multiplier;
    }

    /**
     * The spacer is emitted through composer, with its modifier built from companion and height.
     * The string is read through composer2 only after that, so the spacer takes its slot before
     * the lookup.
     */
    public static String spacerAndStringResource(float height, int resId, GapComposer composer, GapComposer composer2, Modifier.Companion companion) {
        SpacerKt.Spacer(CallSpacers.spacerHeight(companion, height), composer, 0);
        return StringResources_androidKt.stringResource(resId, composer2);
    }

    /**
     * The lookup is wrapped in a replace group keyed by groupKey. The start and end are paired
     * here, so the caller's group nesting is left as it was.
     */
    public static String replaceGroupWithStringResource(GapComposer composer, int groupKey, int resId, GapComposer composer2, boolean endInclusive) {
        composer.startReplaceGroup(groupKey);
        String result = StringResources_androidKt.stringResource(resId, composer2);
        composer.endReplaceGroup();
        return result;
    }

    public static int hashImageVector(ImageVector imageVector, int result, int multiplier) {
        return (imageVector.hashCode() + result) * multiplier;
    }

    public static String appendFunctionAndString(StringBuilder sb, Function1 fn, String str) {
        sb.append(fn);
        sb.append(str);
        return sb.toString();
    }

    /**
     * An empty group is opened and closed so the slot table keeps a consistent group for this
     * branch. The exception is returned rather than thrown, so the caller decides when to throw
     * it.
     */
    public static NoWhenBranchMatchedException noWhenBranchError(int groupKey, GapComposer composer, boolean endInclusive) {
        composer.startReplaceGroup(groupKey);
        composer.endReplaceGroup();
        return new NoWhenBranchMatchedException();
    }

    /**
     * The replace group opened here is not closed, so the caller must call endReplaceGroup on the
     * same composer after the spacer.
     */
    public static void spacerAfterReplaceGroup(float height, int groupKey, GapComposer composer, GapComposer composer2, Modifier.Companion companion) {
        composer.startReplaceGroup(groupKey);
        SpacerKt.Spacer(CallSpacers.spacerHeight(companion, height), composer2, 0);
    }

    /**
     * A Color is built from each argument in turn: the first long, then the second, then the int.
     */
    public static void useColors(int colorValue, long firstColorValue, long secondColorValue) {
        ColorKt.Color(firstColorValue);
        ColorKt.Color(secondColorValue);
        ColorKt.Color(colorValue);
    }

    /**
     * Only the resource id is passed, wrapped in a SnackbarMessage, so the dispatcher resolves the
     * text later.
     */
    public static void postSnackbar(int textResId, SnackbarDispatcher dispatcher) {
        dispatcher.post(new SnackbarMessage(textResId));
    }

    /**
     * A null type returns at once. Any other type calls the static m() helper and does not pass
     * the value on.
     */
    public static void handleMessageType(MessageType messageType) {
        if (messageType == null) {
            return;
        }
        ActivityLifecycleIntegration$$ExternalSyntheticLambda2.m();
    }

    /**
     * The argument is ignored, and the method always throws, so it never returns normally.
     */
    public static void throwClassCast(Object object) {
        throw new ClassCastException();
    }

    /**
     * Writing a MutableState makes every composable that reads it recompose with the new Success
     * value.
     */
    public static void setSuccessState(Object value, MutableState state) {
        state.setValue(new AsyncAction.Success(value));
    }

    /**
     * The string is wrapped in UserId and written as a Serializable, so the reading side must use
     * readSerializable in the same place in the parcel order.
     */
    public static void writeUserId(String string, Parcel parcel) {
        parcel.writeSerializable(new UserId(string));
    }

    public static void setFailureState(Throwable throwable, MutableState state) {
        state.setValue(new AsyncAction.Failure(throwable));
    }

    /**
     * Unlike the AsyncAction failures, AsyncData.Failure keeps the value alongside the throwable,
     * so earlier data can still be shown next to the error.
     */
    public static void setAsyncDataFailure(Throwable throwable, Object value, MutableState state) {
        state.setValue(new AsyncData.Failure(throwable, value));
    }

    /**
     * A timeout is stored the same way as any other failure, so readers see an ordinary
     * AsyncAction.Failure that holds the cancellation exception.
     */
    public static void setTimeoutFailure(TimeoutCancellationException exception, MutableState state) {
        state.setValue(new AsyncAction.Failure(exception));
    }

    /**
     * Null gives -1 and an unmatched subtype gives -2. Image, Video, Audio, File and Other map to
     * 0 to 4 in that order.
     */
    public static int switchDispatch(GalleryItemType galleryItemType) {
        if (galleryItemType == null) {
            return -1;
        }
        if (galleryItemType instanceof GalleryItemType.Image) {
            return 0;
        }
        if (galleryItemType instanceof GalleryItemType.Video) {
            return 1;
        }
        if (galleryItemType instanceof GalleryItemType.Audio) {
            return 2;
        }
        if (galleryItemType instanceof GalleryItemType.File) {
            return 3;
        }
        if (galleryItemType instanceof GalleryItemType.Other) {
            return 4;
        }
        return -2;
    }
}
