/*
 * Stores the arguments of one composable call so that the call can be replayed later with a
 * composer. One of the constructors fills three untyped slots, a flags int and a classId. When
 * invoke(composer, changed) runs, it switches on classId, casts each slot back to the type that
 * target expects, and calls that view function with the composer cast to GapComposer. The shared
 * order rule is that whoever builds an instance must put slot values in the positions and types
 * that the matching case of invoke casts them to.
 */
package io.element.android.features.messages.impl.link;

import androidx.camera.core.Logger;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.GapComposer;
import io.element.android.libraries.core.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.room.util.TableInfoKt;

import coil3.decode.ImageSource;


import io.element.android.features.linknewdevice.impl.screens.number.EnterNumberState;
import io.element.android.features.linknewdevice.impl.screens.qrcode.ShowQrCodeState;
import io.element.android.features.linknewdevice.impl.screens.qrcode.ShowQrCodeViewKt;
import io.element.android.features.linknewdevice.impl.screens.scan.ScanQrCodeState;
import io.element.android.features.lockscreen.impl.setup.pin.SetupPinState;
import io.element.android.features.lockscreen.impl.setup.pin.SetupPinViewKt;
import io.element.android.features.lockscreen.impl.unlock.keypad.PinKeypadKt;
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordState;
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordViewKt;
import io.element.android.features.messages.impl.attachments.preview.AttachmentMediaInfoKt;
import io.element.android.features.messages.impl.attachments.preview.AttachmentsPreviewState;
import io.element.android.features.messages.impl.crypto.identity.IdentityChangeState;
import io.element.android.features.messages.impl.pinned.banner.PinnedMessagesBannerState;
import io.element.android.features.messages.impl.pinned.banner.PinnedMessagesBannerViewKt;
import io.element.android.features.messages.impl.report.ReportMessageState;
import io.element.android.features.messages.impl.report.ReportMessageViewKt;
import io.element.android.features.messages.impl.timeline.components.ActiveCallTimelineItemViewKt;
import io.element.android.features.messages.impl.timeline.components.CallMenuItemKt;
import io.element.android.features.messages.impl.timeline.components.event.TimelineItemFileViewKt;
import io.element.android.features.messages.impl.timeline.components.receipt.bottomsheet.ReadReceiptBottomSheetKt;
import io.element.android.features.messages.impl.timeline.components.receipt.bottomsheet.ReadReceiptBottomSheetState;
import io.element.android.features.messages.impl.timeline.model.TimelineItem;
import io.element.android.features.messages.impl.timeline.model.event.RtcNotificationState;
import io.element.android.features.messages.impl.timeline.model.event.TimelineItemLocationContent;
import io.element.android.features.preferences.impl.account.PreferencesAccountState;
import io.element.android.features.preferences.impl.account.PreferencesAccountViewKt;
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsState;
import io.element.android.features.preferences.impl.blockedusers.BlockedUsersState;
import io.element.android.features.preferences.impl.blockedusers.BlockedUsersViewKt;
import io.element.android.features.preferences.impl.media.MediaSettingsState;
import io.element.android.features.preferences.impl.media.MediaSettingsViewKt;
import io.element.android.features.preferences.impl.root.PreferencesRootViewKt;
import io.element.android.features.preferences.impl.user.editprofile.EditUserProfileState;
import io.element.android.features.preferences.impl.user.editprofile.EditUserProfileViewKt;
import io.element.android.features.preferences.impl.userstatus.UserStatusState;
import io.element.android.features.preferences.impl.userstatus.UserStatusViewKt;
import io.element.android.features.reportroom.impl.ReportRoomState;
import io.element.android.features.reportroom.impl.ReportRoomViewKt;
import io.element.android.features.roomcall.api.RoomCallState;
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer;
import io.element.android.libraries.mediaviewer.impl.local.DefaultLocalMediaRenderer;
import io.element.android.libraries.preferences.api.store.VideoCompressionPreset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.slf4j.helpers.Util;

// Shared recomposition lambda: classId selects which composable is re-invoked with the captured values.
public final class ContentLambda implements Function2 {

    public final int    classId;  // selects the target composable in invoke
    /**
     * Usually holds the screen state. Cases 5 and 28 hold a Function0 here, cases 24 and 25 a
     * ColumnScopeInstance, case 13 a TimelineItem.Event and case 23 a VideoCompressionPreset.
     */
    public final Object first;
    /**
     * Mostly holds a Function0 or Function1 callback. Case 5 holds a ComposableLambdaImpl, case 8
     * a DefaultLocalMediaRenderer, case 9 a Function2, case 13 an RtcNotificationState.Active,
     * cases 24 and 27 state or renderer objects, and case 25 a String.
     */
    public final Object second;
    /**
     * Mostly holds a Modifier. Cases 10, 18, 19, 23, 25 and 28 hold a Function0 here, and case 24
     * holds a DefaultEmojiPickerRenderer.
     */
    public final Object third;
    public final int    flags;    // captured changed flags

    /**
     * General form where the caller chooses the target. Nothing is checked at construction time,
     * so a slot whose runtime type does not match the cast in its case only fails with a
     * ClassCastException when invoke runs.
     */
    public ContentLambda(Object first, Object second, Object third, int flags, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Fixes classId at 10. In that case the third slot is a Function0 callback rather than a
     * Modifier, so no modifier is captured.
     */
    public ContentLambda(PinnedMessagesBannerState.Visible visibleState, Function1 function1, Function0 function0, int flags) {
        this.classId = 10;
        this.first = visibleState;
        this.second = function1;
        this.third = function0;
        this.flags = flags;
    }

    /**
     * Fixes classId at 5 and stores the arguments out of order: the modifier goes into third and
     * the content lambda into second. Case 5 of invoke reads them back from those same positions,
     * so changing one side requires changing the other.
     */
    public ContentLambda(Function0 function0, Modifier modifier, ComposableLambdaImpl composableLambdaImpl, int flags) {
        this.classId = 5;
        this.first = function0;
        this.third = modifier;
        this.second = composableLambdaImpl;
        this.flags = flags;
    }

    /**
     * Fixes classId at 8. Only defaults is kept, in flags, and the changed argument is not stored
     * anywhere. Case 8 makes up for this by passing a fixed value as its changed argument.
     */
    public ContentLambda(AttachmentsPreviewState attachmentsPreviewState, DefaultLocalMediaRenderer defaultLocalMediaRenderer, Modifier modifier, int changed, int defaults) {
        this.classId = 8;
        this.first = attachmentsPreviewState;
        this.second = defaultLocalMediaRenderer;
        this.third = modifier;
        this.flags = defaults;
    }

    /**
     * The composer argument is cast to GapComposer for every target. The second argument is never
     * read; each case takes its changed bits from the captured flags instead. Every branch returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        // Each case returns directly, so there is no fall-through between targets.
        switch (classId) {
            case 0:
                // The lowest bit is ORed into the captured flags before they go through
                // Updater.updateChangedFlags. For example, flags 6 becomes 7, and that result is
                // passed as the changed argument. Every case except 8 follows this pattern.
                LinkViewKt.LinkView((LinkState) first, (Function1) second, (Modifier) third, (GapComposer) composer, Updater.updateChangedFlags(flags | 1));
                return unit;
            case 1:
                ImageSource.Metadata.EnterNumberView((EnterNumberState) first, (Function0) second, (Modifier) third, (GapComposer) composer, Updater.updateChangedFlags(flags | 1));
                return unit;
            case 2:
                ShowQrCodeViewKt.ShowQrCodeView((ShowQrCodeState) first, (Function0) second, (Modifier) third, (GapComposer) composer, Updater.updateChangedFlags(flags | 1));
                return unit;
            case 3:
                Logger.ScanQrCodeView((ScanQrCodeState) first, (Function0) second, (Modifier) third, (GapComposer) composer, Updater.updateChangedFlags(flags | 1));
                return unit;
            case 4:
                SetupPinViewKt.SetupPinView((SetupPinState) first, (Function0) second, (Modifier) third, (GapComposer) composer, Updater.updateChangedFlags(flags | 1));
                return unit;
            case 5:
                // The argument order here is Function0, Modifier, content lambda, which is why
                // third is read before second.
                PinKeypadKt.PinKeypadButton((Function0) first, (Modifier) third, (ComposableLambdaImpl) second, (GapComposer) composer, Updater.updateChangedFlags(flags | 1));
                return unit;
            case 6:
                LoginPasswordViewKt.LoginPasswordView((LoginPasswordState) first, (Function0) second, (Modifier) third, (GapComposer) composer, Updater.updateChangedFlags(flags | 1));
                return unit;
            case 7:
                AttachmentMediaInfoKt.AttachmentsPreviewBottomActions((AttachmentsPreviewState) first, (Function0) second, (Modifier) third, (GapComposer) composer, Updater.updateChangedFlags(flags | 1));
                return unit;
            case 8:
                // This is the only call with an extra trailing argument. It passes
                // updateChangedFlags(1) as the changed value and the raw flags (the stored
                // defaults) last, without ORing in the low bit.
                AttachmentMediaInfoKt.AttachmentsPreviewView((AttachmentsPreviewState) first, (DefaultLocalMediaRenderer) second, (Modifier) third, (GapComposer) composer, Updater.updateChangedFlags(1), this.flags);
                return unit;
            case 9:
                // The second slot is cast to Function2 here, not to a single-argument callback.
                TableInfoKt.IdentityChangeStateView((IdentityChangeState) first, (Function2) second, (Modifier) third, (GapComposer) composer, Updater.updateChangedFlags(flags | 1));
                return unit;
            case 10:
                // No Modifier is passed in this case. The target receives two callbacks, a
                // Function1 and a Function0, after the visible banner state.
                PinnedMessagesBannerViewKt.PinnedMessagesBannerRow((PinnedMessagesBannerState.Visible) first, (Function1) second, (Function0) third, (GapComposer) composer, Updater.updateChangedFlags(flags | 1));
                return unit;
            case 11:
                PinnedMessagesBannerViewKt.ViewAllButton((PinnedMessagesBannerState) first, (Function0) second, (Modifier) third, (GapComposer) composer, Updater.updateChangedFlags(flags | 1));
                return unit;
            case 12:
                ReportMessageViewKt.ReportMessageView((ReportMessageState) first, (Function0) second, (Modifier) third, (GapComposer) composer, Updater.updateChangedFlags(flags | 1));
                return unit;
            case 13:
                // Both leading slots carry data (the event and the active notification state)
                // rather than a callback.
                ActiveCallTimelineItemViewKt.GroupCallBody((TimelineItem.Event) first, (RtcNotificationState.Active) second, (Modifier) third, (GapComposer) composer, Updater.updateChangedFlags(flags | 1));
                return unit;
            case 14:
                CallMenuItemKt.CallMenuItem((RoomCallState) first, (Function1) second, (Modifier) third, (GapComposer) composer, Updater.updateChangedFlags(flags | 1));
                return unit;
            case 15:
                CallMenuItemKt.StandByCallMenuItem((RoomCallState.StandBy) first, (Function1) second, (Modifier) third, (GapComposer) composer, Updater.updateChangedFlags(flags | 1));
                return unit;
            case 16:
                TimelineItemFileViewKt.LiveLocationOverlay((TimelineItemLocationContent.Mode.Live) first, (Function0) second, (Modifier) third, (GapComposer) composer, Updater.updateChangedFlags(flags | 1));
                return unit;
            case 17:
                ReadReceiptBottomSheetKt.ReadReceiptBottomSheet((ReadReceiptBottomSheetState) first, (Function1) second, (Modifier) third, (GapComposer) composer, Updater.updateChangedFlags(flags | 1));
                return unit;
            case 18:
                // The two account sections, cases 18 and 19, take a callback as their third
                // argument instead of a Modifier.
                PreferencesAccountViewKt.OtherSettingsSection((PreferencesAccountState) first, (Function0) second, (Function0) third, (GapComposer) composer, Updater.updateChangedFlags(flags | 1));
                return unit;
            case 19:
                PreferencesAccountViewKt.ManageAccountSection((PreferencesAccountState) first, (Function1) second, (Function0) third, (GapComposer) composer, Updater.updateChangedFlags(flags | 1));
                return unit;
            case 20:
                Logger.AnalyticsSettingsView((AnalyticsSettingsState) first, (Function0) second, (Modifier) third, (GapComposer) composer, Updater.updateChangedFlags(flags | 1));
                return unit;
            case 21:
                BlockedUsersViewKt.BlockedUsersView((BlockedUsersState) first, (Function0) second, (Modifier) third, (GapComposer) composer, Updater.updateChangedFlags(flags | 1));
                return unit;
            case 22:
                MediaSettingsViewKt.MediaSettingsView((MediaSettingsState) first, (Function0) second, (Modifier) third, (GapComposer) composer, Updater.updateChangedFlags(flags | 1));
                return unit;
            case 23:
                // The first slot is a preset value, not a state object. The dialog gets a
                // Function1 for the selection and a Function0 as its third argument.
                MediaSettingsViewKt.VideoQualitySelectorDialog((VideoCompressionPreset) first, (Function1) second, (Function0) third, (GapComposer) composer, Updater.updateChangedFlags(flags | 1));
                return unit;
            case 24:
                // Cases 24 and 25 pass a ColumnScopeInstance as the first argument. These targets
                // are column-scoped helpers of the preferences root view.
                PreferencesRootViewKt.UserStatusSection((ColumnScopeInstance) first, (UserStatusState) second, (DefaultEmojiPickerRenderer) third, (GapComposer) composer, Updater.updateChangedFlags(flags | 1));
                return unit;
            case 25:
                // The second slot is cast to String. A null value passes the cast and reaches
                // Footer unchanged.
                PreferencesRootViewKt.Footer((ColumnScopeInstance) first, (String) second, (Function0) third, (GapComposer) composer, Updater.updateChangedFlags(flags | 1));
                return unit;
            case 26:
                EditUserProfileViewKt.EditUserProfileView((EditUserProfileState) first, (Function0) second, (Modifier) third, (GapComposer) composer, Updater.updateChangedFlags(flags | 1));
                return unit;
            case 27:
                UserStatusViewKt.UserStatusView((UserStatusState) first, (DefaultEmojiPickerRenderer) second, (Modifier) third, (GapComposer) composer, Updater.updateChangedFlags(flags | 1));
                return unit;
            case 28:
                // All three slots are Function0 callbacks, and no state or Modifier is captured.
                Util.RageshakeDialogContent((Function0) first, (Function0) second, (Function0) third, (GapComposer) composer, Updater.updateChangedFlags(flags | 1));
                return unit;
            // This branch catches every classId outside 0 to 28, such as 29 or -1, and renders
            // ReportRoomView. An unexpected id therefore only fails here if the slot types do not
            // match ReportRoomView's casts.
            default:
                ReportRoomViewKt.ReportRoomView((ReportRoomState) first, (Function0) second, (Modifier) third, (GapComposer) composer, Updater.updateChangedFlags(flags | 1));
                return unit;
        }
    }
}
