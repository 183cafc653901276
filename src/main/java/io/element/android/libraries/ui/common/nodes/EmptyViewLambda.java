package io.element.android.libraries.ui.common.nodes;

import androidx.camera.core.Logger;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.ParcelableSnapshotMutableLongState;
import io.element.android.libraries.core.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.lifecycle.Lifecycle;

import coil3.decode.DecodeUtils$$ExternalSyntheticBUOutline0;
import coil3.decode.ImageSource;

import im.vector.app.features.analytics.plan.MobileScreen;

import io.element.android.features.messages.impl.timeline.components.ActiveCallTimelineItemViewKt;
import io.element.android.features.messages.impl.timeline.components.CallMenuItemKt;
import io.element.android.features.messages.impl.timeline.components.receipt.TimelineItemReadReceiptViewKt;
import io.element.android.features.messages.impl.timeline.model.event.RtcNotificationState;
import io.element.android.features.poll.impl.create.CreatePollState;
import io.element.android.features.poll.impl.create.CreatePollViewKt;
import io.element.android.features.preferences.impl.moderation.ModerationAndSafetyState;
import io.element.android.features.preferences.impl.moderation.ModerationAndSafetyViewKt;
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRolesState;
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRolesViewKt;
import io.element.android.features.roomcall.api.RoomCallState;
import io.element.android.features.roommembermoderation.impl.InternalRoomMemberModerationState;
import io.element.android.features.roommembermoderation.impl.RoomMemberModerationViewKt;
import io.element.android.features.securebackup.impl.disable.SecureBackupDisableState;
import io.element.android.features.securebackup.impl.disable.SecureBackupDisableViewKt;
import io.element.android.features.securebackup.impl.enter.SecureBackupEnterRecoveryKeyState;
import io.element.android.features.securebackup.impl.enter.SecureBackupEnterRecoveryKeyViewKt;
import io.element.android.features.securebackup.impl.setup.views.RecoveryKeyViewState;
import io.element.android.features.securityandprivacy.impl.manageauthorizedspaces.ManageAuthorizedSpacesState;
import io.element.android.features.securityandprivacy.impl.manageauthorizedspaces.ManageAuthorizedSpacesViewKt;
import io.element.android.features.signedout.impl.SignedOutState;
import io.element.android.features.signedout.impl.SignedOutViewKt;
import io.element.android.features.startchat.impl.joinbyaddress.JoinRoomByAddressState;
import io.element.android.libraries.designsystem.components.LocationPinKt;
import io.element.android.libraries.designsystem.components.PinVariant;
import io.element.android.libraries.designsystem.theme.components.TextFieldValidity;
import io.element.android.libraries.designsystem.theme.components.TextKt;
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarHostKt;
import io.element.android.libraries.htmlrenderer.api.HeaderNode;
import io.element.android.libraries.htmlrenderer.api.ParagraphNode;
import io.element.android.libraries.htmlrenderer.api.ui.RenderContext;
import io.element.android.libraries.matrix.api.user.MatrixUser;
import io.element.android.libraries.matrix.ui.components.AvatarPickerViewKt;
import io.element.android.libraries.matrix.ui.components.UserRowKt;
import io.element.android.libraries.mediaviewer.api.local.LocalMedia;
import io.element.android.libraries.mediaviewer.impl.gallery.ui.CaptionViewKt;
import io.element.android.libraries.mediaviewer.impl.local.DefaultLocalMediaRenderer;
import io.element.android.libraries.mediaviewer.impl.local.pdf.PdfViewerKt;
import io.element.android.libraries.mediaviewer.impl.model.MediaItem;
import io.element.android.libraries.textcomposer.TextComposerKt;
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsState;
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuiteKt;
import io.element.android.services.analytics.impl.DefaultScreenTracker;
import io.element.android.x.call.ElementCallActivityHostDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import io.element.android.libraries.designsystem.utils.OnVisibleRangeChangeEffectKt;

import kotlinx.collections.immutable.ImmutableList;

import io.element.android.libraries.htmlrenderer.api.ui.HtmlBlocksKt;

import org.jsoup.helper.Validate;

/**
 * One Function2 backs many call sites. The id set by the constructor selects which body invoke
 * runs, with f$0, f$1 and f$2 as that body's captured arguments.
 */
public final class EmptyViewLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ int f$2;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // In the composable cases, p1 is the composer and p2 the changed int; p2 is cast but its
        // value is not used.
        int classId = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        int capturedInt = this.f$2;
        Object captured0 = this.f$0;
        Object captured1 = this.f$1;
        // Each id replays one captured composable call on recomposition
        switch (classId) {
            case 0:
                ((Integer) p2).intValue();
                // OR-ing in 1 sets the force bit, so the replayed call runs even if its arguments
                // compare equal. For example, captured flags of 6 become 7 before
                // updateChangedFlags adjusts them.
                EmptyNodeKt.EmptyView((EmptyState) captured0, (Modifier) captured1, (GapComposer) p1, Updater.updateChangedFlags(capturedInt | 1));
                return unit;
            case 1:
                ((Integer) p2).intValue();
                ActiveCallTimelineItemViewKt.DirectMessageCallBody((RtcNotificationState.Active) captured0, (Modifier) captured1, (GapComposer) p1, Updater.updateChangedFlags(capturedInt | 1));
                return unit;
            case 2:
                ((Integer) p2).intValue();
                CallMenuItemKt.OnGoingCallMenuItem((RoomCallState.OnGoing) captured0, (Function0) captured1, (GapComposer) p1, Updater.updateChangedFlags(capturedInt | 1));
                return unit;
            case 3:
                ((Integer) p2).intValue();
                // ReadReceiptsRow takes the modifier first, so it comes from f$1 while the content
                // lambda comes from f$0.
                TimelineItemReadReceiptViewKt.ReadReceiptsRow((Modifier) captured1, (Function2) captured0, (GapComposer) p1, Updater.updateChangedFlags(capturedInt | 1));
                return unit;
            case 4:
                ((Integer) p2).intValue();
                CreatePollViewKt.CreatePollView((CreatePollState) captured0, (Modifier) captured1, (GapComposer) p1, Updater.updateChangedFlags(capturedInt | 1));
                return unit;
            case 5:
                ((Integer) p2).intValue();
                ModerationAndSafetyViewKt.MediaSection((ColumnScopeInstance) captured0, (ModerationAndSafetyState) captured1, (GapComposer) p1, Updater.updateChangedFlags(capturedInt | 1));
                return unit;
            case 6:
                ((Integer) p2).intValue();
                ChangeRolesViewKt.ChangeRolesView((ChangeRolesState) captured0, (Modifier) captured1, (GapComposer) p1, Updater.updateChangedFlags(capturedInt | 1));
                return unit;
            case 7:
                ((Integer) p2).intValue();
                RoomMemberModerationViewKt.RoomMemberAsyncActions((InternalRoomMemberModerationState) captured0, (Modifier) captured1, (GapComposer) p1, Updater.updateChangedFlags(capturedInt | 1));
                return unit;
            case 8:
                ((Integer) p2).intValue();
                SecureBackupDisableViewKt.Buttons((ColumnScopeInstance) captured0, (SecureBackupDisableState) captured1, (GapComposer) p1, Updater.updateChangedFlags(capturedInt | 1));
                return unit;
            case 9:
                ((Integer) p2).intValue();
                SecureBackupEnterRecoveryKeyViewKt.Buttons((ColumnScopeInstance) captured0, (SecureBackupEnterRecoveryKeyState) captured1, (GapComposer) p1, Updater.updateChangedFlags(capturedInt | 1));
                return unit;
            case 10:
                ((Integer) p2).intValue();
                ImageSource.Metadata.RecoveryKeyStaticContent((RecoveryKeyViewState) captured0, (Function0) captured1, (GapComposer) p1, Updater.updateChangedFlags(capturedInt | 1));
                return unit;
            case 11:
                ((Integer) p2).intValue();
                ManageAuthorizedSpacesViewKt.ManageAuthorizedSpacesView((ManageAuthorizedSpacesState) captured0, (Modifier) captured1, (GapComposer) p1, Updater.updateChangedFlags(capturedInt | 1));
                return unit;
            case 12:
                ((Integer) p2).intValue();
                SignedOutViewKt.SignedOutView((SignedOutState) captured0, (Modifier) captured1, (GapComposer) p1, Updater.updateChangedFlags(capturedInt | 1));
                return unit;
            case 13:
                ((Integer) p2).intValue();
                Logger.JoinRoomByAddressView((JoinRoomByAddressState) captured0, (Modifier) captured1, (GapComposer) p1, Updater.updateChangedFlags(capturedInt | 1));
                return unit;
            case 14:
                ((Integer) p2).intValue();
                // Here the captured int is NumberedListMolecule's leading argument, not a flag
                // set, so only the force bit is passed as flags.
                Validate.NumberedListMolecule(capturedInt, (AnnotatedString) captured0, (Modifier) captured1, (GapComposer) p1, Updater.updateChangedFlags(1));
                return unit;
            case 15:
                ((Integer) p2).intValue();
                LocationPinKt.LocationPin((PinVariant) captured0, (Modifier) captured1, (GapComposer) p1, Updater.updateChangedFlags(capturedInt | 1));
                return unit;
            case 16:
                ((Integer) p2).intValue();
                TextKt.SupportingTextLayout((TextFieldValidity) captured0, (String) captured1, (GapComposer) p1, Updater.updateChangedFlags(capturedInt | 1));
                return unit;
            case 17:
                ((Integer) p2).intValue();
                OnVisibleRangeChangeEffectKt.OnVisibleRangeChangeEffect((LazyListState) captured0, (Function1) captured1, (GapComposer) p1, Updater.updateChangedFlags(capturedInt | 1));
                return unit;
            case 18:
                ((Integer) p2).intValue();
                // The captured int is passed as the trailing argument, and the flags carry only
                // the force bit.
                SnackbarHostKt.SnackbarHost((SnackbarHostState) captured0, (Modifier) captured1, (GapComposer) p1, Updater.updateChangedFlags(1), capturedInt);
                return unit;
            case 19:
                ((Integer) p2).intValue();
                HtmlBlocksKt.ParagraphView((ParagraphNode) captured0, (RenderContext) captured1, (GapComposer) p1, Updater.updateChangedFlags(capturedInt | 1));
                return unit;
            case 20:
                ((Integer) p2).intValue();
                HtmlBlocksKt.HeaderView((HeaderNode) captured0, (RenderContext) captured1, (GapComposer) p1, Updater.updateChangedFlags(capturedInt | 1));
                return unit;
            case 21:
                ((Integer) p2).intValue();
                AvatarPickerViewKt.OverlayEditButton((Function0) captured0, (MutableInteractionSource) captured1, (GapComposer) p1, Updater.updateChangedFlags(capturedInt | 1));
                return unit;
            case 22:
                ((Integer) p2).intValue();
                // As in case 18, the captured int is the trailing argument rather than part of the
                // flags.
                UserRowKt.MatrixUserHeader((MatrixUser) captured0, (Modifier) captured1, (GapComposer) p1, Updater.updateChangedFlags(1), capturedInt);
                return unit;
            case 23:
                ((Integer) p2).intValue();
                CaptionViewKt.VideoInfoRow((MediaItem.Video) captured0, (Modifier) captured1, (GapComposer) p1, Updater.updateChangedFlags(capturedInt | 1));
                return unit;
            case 24:
                ((Integer) p2).intValue();
                ((DefaultLocalMediaRenderer) captured0).Render((LocalMedia) captured1, (GapComposer) p1, Updater.updateChangedFlags(capturedInt | 1));
                return unit;
            case 25:
                ((Integer) p2).intValue();
                PdfViewerKt.PdfPagesContentView((ImmutableList) captured0, (LazyListState) captured1, (GapComposer) p1, Updater.updateChangedFlags(capturedInt | 1));
                return unit;
            case 26:
                ((Integer) p2).intValue();
                TextComposerKt.CreateLinkWithTextDialog((Function0) captured0, (Function2) captured1, (GapComposer) p1, Updater.updateChangedFlags(capturedInt | 1));
                return unit;
            case 27:
                ((Integer) p2).intValue();
                TroubleshootTestSuiteKt.TroubleshootNotificationsContent((ColumnScopeInstance) captured0, (TroubleshootNotificationsState) captured1, (GapComposer) p1, Updater.updateChangedFlags(capturedInt | 1));
                return unit;
            case 28:
                // Records when the screen resumes and reports the time spent on it when it pauses
                DefaultScreenTracker defaultScreenTracker = (DefaultScreenTracker) captured0;
                ParcelableSnapshotMutableLongState parcelableSnapshotMutableLongState = (ParcelableSnapshotMutableLongState) captured1;
                Lifecycle.Event event = (Lifecycle.Event) p2;
                switch (event) {
                    case ON_RESUME:
                        // Each resume overwrites the start time, so a pause reports only the time
                        // since the latest resume.
                        parcelableSnapshotMutableLongState.setLongValue(System.currentTimeMillis());
                        break;
                    case ON_PAUSE:
                        // Elapsed milliseconds are narrowed to int. For example, a resume at 1,000
                        // and a pause at 4,500 report 3,500. Past 2,147,483,647 ms (about 24.8
                        // days) the value wraps.
                        defaultScreenTracker.analyticsService.screen(new MobileScreen(capturedInt, (int) (System.currentTimeMillis() - parcelableSnapshotMutableLongState.getLongValue())));
                        break;
                    case ON_CREATE:
                    case ON_START:
                    case ON_STOP:
                    case ON_DESTROY:
                    case ON_ANY:
                        // Other events change neither the stored time nor analytics.
                        break;
                    default:
                        DecodeUtils$$ExternalSyntheticBUOutline0.m();
                        unit = null;
                        break;
                }
                return unit;
            // Every id not matched above lands here and is treated as a call screen render.
            default:
                ((Integer) p2).intValue();
                ((ElementCallActivityHostDelegate) captured0).CallScreenContent((ComposableLambdaImpl) captured1, (GapComposer) p1, Updater.updateChangedFlags(capturedInt | 1));
                return unit;
        }
    }

    /**
     * Fixes id 3. The modifier goes to f$1 and the content lambda to f$0, the reverse of the
     * parameter order; case 3 reads them back that way.
     */
    public /* synthetic */ EmptyViewLambda(Modifier modifier, Function2 function2, int i) {
        this.$r8$classId = 3;
        this.f$1 = modifier;
        this.f$0 = function2;
        this.f$2 = i;
    }

    /**
     * The caller chooses the branch through id. first and second become f$0 and f$1 in that order,
     * and i becomes f$2.
     */
    public EmptyViewLambda(int i, int id, Object first, Object second) {
        this.$r8$classId = id;
        this.f$0 = first;
        this.f$1 = second;
        this.f$2 = i;
    }

    /**
     * Fixes id 14. i is stored in f$2 and later passed as NumberedListMolecule's leading argument.
     */
    public EmptyViewLambda(int i, AnnotatedString annotatedString, Modifier modifier, int changed) {
        this.$r8$classId = 14;
        this.f$2 = i;
        this.f$0 = annotatedString;
        this.f$1 = modifier;
    }

    /**
     * Fixes id 2: ongoing call state and click callback.
     */
    public EmptyViewLambda(RoomCallState.OnGoing onGoing, Function0 function0, int i) {
        this.$r8$classId = 2;
        this.f$0 = onGoing;
        this.f$1 = function0;
        this.f$2 = i;
    }

    /**
     * Fixes id 20; the header and the render context are replayed in that order.
     */
    public EmptyViewLambda(HeaderNode headerNode, RenderContext renderContext, int i) {
        this.$r8$classId = 20;
        this.f$0 = headerNode;
        this.f$1 = renderContext;
        this.f$2 = i;
    }

    /**
     * Fixes id 19; the paragraph and the render context are replayed in that order.
     */
    public EmptyViewLambda(ParagraphNode paragraphNode, RenderContext renderContext, int i) {
        this.$r8$classId = 19;
        this.f$0 = paragraphNode;
        this.f$1 = renderContext;
        this.f$2 = i;
    }

    /**
     * Fixes id 28 with the tracker, the screen int and the start-time state used by the lifecycle
     * branch.
     */
    public EmptyViewLambda(DefaultScreenTracker defaultScreenTracker, int i,
            ParcelableSnapshotMutableLongState parcelableSnapshotMutableLongState) {
        this.$r8$classId = 28;
        this.f$0 = defaultScreenTracker;
        this.f$2 = i;
        this.f$1 = parcelableSnapshotMutableLongState;
    }

    /**
     * The caller chooses the branch through id, for calls whose second argument is a Modifier. i
     * becomes f$2.
     */
    public EmptyViewLambda(Object first, Modifier modifier, int changed, int i, int id) {
        this.$r8$classId = id;
        this.f$0 = first;
        this.f$1 = modifier;
        this.f$2 = i;
    }

    /**
     * Fixes id 26: dismiss callback first, then the two-argument callback.
     */
    public EmptyViewLambda(Function0 function0, Function2 function2, int i) {
        this.$r8$classId = 26;
        this.f$0 = function0;
        this.f$1 = function2;
        this.f$2 = i;
    }

    /**
     * Fixes id 25: pages first, then the list state.
     */
    public EmptyViewLambda(ImmutableList immutableList, LazyListState lazyListState, int i) {
        this.$r8$classId = 25;
        this.f$0 = immutableList;
        this.f$1 = lazyListState;
        this.f$2 = i;
    }
}
