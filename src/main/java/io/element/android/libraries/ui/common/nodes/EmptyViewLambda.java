/*
 * Replays one composable call, or one lifecycle reaction, chosen by classId. In every case except
 * 28, invoke reads p1 as the composer and unboxes p2 as an Integer without using its value. It
 * then makes the chosen call with first and second as arguments or receiver and with changed flags
 * built from capturedInt. Case 28 instead reads p2 as a Lifecycle.Event and reports screen time
 * through the stored DefaultScreenTracker. Typed constructors fix the id and the slot of each
 * argument. The two generic constructors take the id from the caller, who must store objects of
 * the types that branch casts to, or invoke throws ClassCastException.
 */
package io.element.android.libraries.ui.common.nodes;

import androidx.camera.core.Logger;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.ParcelableSnapshotMutableLongState;
import androidx.compose.runtime.RecomposeScopeImplKt;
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
 * runs, with first, second and capturedInt as that body's captured arguments.
 */
public final class EmptyViewLambda implements Function2 {
    /**
     * Set by each constructor and read by invoke's switch. Any value outside 0 to 28 runs the
     * default branch.
     */
    public final /* synthetic */ int classId;
    /**
     * Used as the receiver rather than an argument in case 24 and the default branch. In case 28
     * it is the DefaultScreenTracker.
     */
    public final /* synthetic */ Object first;
    /**
     * Holds a Modifier in most cases. Other cases store a Function0, String, state object, list
     * state or lambda, matching what that branch casts it to.
     */
    public final /* synthetic */ Object second;
    /**
     * Mostly the caller's changed flags. Cases 14, 18 and 22 instead pass it as a separate
     * argument with changed flags of just 1, and case 28 hands it to MobileScreen.
     */
    public final /* synthetic */ int capturedInt;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Returned by every branch; within invoke, only case 28's default sets it to null first.
        Unit unit = Unit.INSTANCE;
        // Each id replays one captured composable call on recomposition
        switch (classId) {
            case 0:
                ((Integer) p2).intValue();
                // Or-ing in 1 sets the force bit of Compose's changed flags, so a captured 6
                // becomes 7 before passing through updateChangedFlags.
                EmptyNodeKt.EmptyView((EmptyState) first, (Modifier) second, (GapComposer) p1, RecomposeScopeImplKt.updateChangedFlags(capturedInt | 1));
                return unit;
            case 1:
                ((Integer) p2).intValue();
                // Expects first to be RtcNotificationState.Active and second a Modifier. Any other
                // stored type throws ClassCastException at the cast.
                ActiveCallTimelineItemViewKt.DirectMessageCallBody((RtcNotificationState.Active) first, (Modifier) second, (GapComposer) p1, RecomposeScopeImplKt.updateChangedFlags(capturedInt | 1));
                return unit;
            case 2:
                ((Integer) p2).intValue();
                // Here second is the Function0 handed to the menu item rather than a Modifier. The
                // OnGoing constructor fills both slots for this id.
                CallMenuItemKt.OnGoingCallMenuItem((RoomCallState.OnGoing) first, (Function0) second, (GapComposer) p1, RecomposeScopeImplKt.updateChangedFlags(capturedInt | 1));
                return unit;
            case 3:
                ((Integer) p2).intValue();
                // ReadReceiptsRow takes the modifier first, so it comes from second while the content
                // lambda comes from first.
                TimelineItemReadReceiptViewKt.ReadReceiptsRow((Modifier) second, (Function2) first, (GapComposer) p1, RecomposeScopeImplKt.updateChangedFlags(capturedInt | 1));
                return unit;
            case 4:
                ((Integer) p2).intValue();
                CreatePollViewKt.CreatePollView((CreatePollState) first, (Modifier) second, (GapComposer) p1, RecomposeScopeImplKt.updateChangedFlags(capturedInt | 1));
                return unit;
            case 5:
                ((Integer) p2).intValue();
                // first is the ColumnScopeInstance the section is laid out in and second is the
                // state. Cases 8, 9 and 27 use the same scope-first layout.
                ModerationAndSafetyViewKt.MediaSection((ColumnScopeInstance) first, (ModerationAndSafetyState) second, (GapComposer) p1, RecomposeScopeImplKt.updateChangedFlags(capturedInt | 1));
                return unit;
            case 6:
                ((Integer) p2).intValue();
                ChangeRolesViewKt.ChangeRolesView((ChangeRolesState) first, (Modifier) second, (GapComposer) p1, RecomposeScopeImplKt.updateChangedFlags(capturedInt | 1));
                return unit;
            case 7:
                ((Integer) p2).intValue();
                // Passes the moderation state and the modifier. With a captured changed value of
                // 0, the flags reaching updateChangedFlags are 1.
                RoomMemberModerationViewKt.RoomMemberAsyncActions((InternalRoomMemberModerationState) first, (Modifier) second, (GapComposer) p1, RecomposeScopeImplKt.updateChangedFlags(capturedInt | 1));
                return unit;
            case 8:
                ((Integer) p2).intValue();
                SecureBackupDisableViewKt.Buttons((ColumnScopeInstance) first, (SecureBackupDisableState) second, (GapComposer) p1, RecomposeScopeImplKt.updateChangedFlags(capturedInt | 1));
                return unit;
            case 9:
                ((Integer) p2).intValue();
                // Like case 8, but with the recovery key entry state in second.
                SecureBackupEnterRecoveryKeyViewKt.Buttons((ColumnScopeInstance) first, (SecureBackupEnterRecoveryKeyState) second, (GapComposer) p1, RecomposeScopeImplKt.updateChangedFlags(capturedInt | 1));
                return unit;
            case 10:
                ((Integer) p2).intValue();
                // The call goes through ImageSource.Metadata, with the recovery key view state in
                // first and a Function0 in second.
                ImageSource.Metadata.RecoveryKeyStaticContent((RecoveryKeyViewState) first, (Function0) second, (GapComposer) p1, RecomposeScopeImplKt.updateChangedFlags(capturedInt | 1));
                return unit;
            case 11:
                ((Integer) p2).intValue();
                ManageAuthorizedSpacesViewKt.ManageAuthorizedSpacesView((ManageAuthorizedSpacesState) first, (Modifier) second, (GapComposer) p1, RecomposeScopeImplKt.updateChangedFlags(capturedInt | 1));
                return unit;
            case 12:
                ((Integer) p2).intValue();
                SignedOutViewKt.SignedOutView((SignedOutState) first, (Modifier) second, (GapComposer) p1, RecomposeScopeImplKt.updateChangedFlags(capturedInt | 1));
                return unit;
            case 13:
                ((Integer) p2).intValue();
                Logger.JoinRoomByAddressView((JoinRoomByAddressState) first, (Modifier) second, (GapComposer) p1, RecomposeScopeImplKt.updateChangedFlags(capturedInt | 1));
                return unit;
            case 14:
                ((Integer) p2).intValue();
                // Only the force bit goes in as changed flags, because capturedInt is spent on the
                // leading parameter.
                Validate.NumberedListMolecule(capturedInt, (AnnotatedString) first, (Modifier) second, (GapComposer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 15:
                ((Integer) p2).intValue();
                LocationPinKt.LocationPin((PinVariant) first, (Modifier) second, (GapComposer) p1, RecomposeScopeImplKt.updateChangedFlags(capturedInt | 1));
                return unit;
            case 16:
                ((Integer) p2).intValue();
                // second must be a String, cast before the call; a null second still passes the
                // cast.
                TextKt.SupportingTextLayout((TextFieldValidity) first, (String) second, (GapComposer) p1, RecomposeScopeImplKt.updateChangedFlags(capturedInt | 1));
                return unit;
            case 17:
                ((Integer) p2).intValue();
                // second holds the Function1 handed to OnVisibleRangeChangeEffect, and first holds
                // the list state it watches.
                OnVisibleRangeChangeEffectKt.OnVisibleRangeChangeEffect((LazyListState) first, (Function1) second, (GapComposer) p1, RecomposeScopeImplKt.updateChangedFlags(capturedInt | 1));
                return unit;
            case 18:
                ((Integer) p2).intValue();
                // capturedInt goes last, after changed flags of 1, rather than being or-ed into
                // them.
                SnackbarHostKt.SnackbarHost((SnackbarHostState) first, (Modifier) second, (GapComposer) p1, RecomposeScopeImplKt.updateChangedFlags(1), capturedInt);
                return unit;
            case 19:
                ((Integer) p2).intValue();
                HtmlBlocksKt.ParagraphView((ParagraphNode) first, (RenderContext) second, (GapComposer) p1, RecomposeScopeImplKt.updateChangedFlags(capturedInt | 1));
                return unit;
            case 20:
                ((Integer) p2).intValue();
                // Differs from case 19 only in the node type and the callee.
                HtmlBlocksKt.HeaderView((HeaderNode) first, (RenderContext) second, (GapComposer) p1, RecomposeScopeImplKt.updateChangedFlags(capturedInt | 1));
                return unit;
            case 21:
                ((Integer) p2).intValue();
                // first is the Function0 and second is the MutableInteractionSource, both passed
                // through in that order.
                AvatarPickerViewKt.OverlayEditButton((Function0) first, (MutableInteractionSource) second, (GapComposer) p1, RecomposeScopeImplKt.updateChangedFlags(capturedInt | 1));
                return unit;
            case 22:
                ((Integer) p2).intValue();
                // Same layout as case 18: capturedInt is appended after changed flags of 1.
                UserRowKt.MatrixUserHeader((MatrixUser) first, (Modifier) second, (GapComposer) p1, RecomposeScopeImplKt.updateChangedFlags(1), capturedInt);
                return unit;
            case 23:
                ((Integer) p2).intValue();
                // first must be the Video variant of MediaItem.
                CaptionViewKt.VideoInfoRow((MediaItem.Video) first, (Modifier) second, (GapComposer) p1, RecomposeScopeImplKt.updateChangedFlags(capturedInt | 1));
                return unit;
            case 24:
                ((Integer) p2).intValue();
                ((DefaultLocalMediaRenderer) first).Render((LocalMedia) second, (GapComposer) p1, RecomposeScopeImplKt.updateChangedFlags(capturedInt | 1));
                return unit;
            case 25:
                ((Integer) p2).intValue();
                // Matches the constructor taking an ImmutableList and a LazyListState: the pages
                // go in first and the list state in second.
                PdfViewerKt.PdfPagesContentView((ImmutableList) first, (LazyListState) second, (GapComposer) p1, RecomposeScopeImplKt.updateChangedFlags(capturedInt | 1));
                return unit;
            case 26:
                ((Integer) p2).intValue();
                // Receives the Function0 and Function2 stored by the id 26 constructor, in that
                // order.
                TextComposerKt.CreateLinkWithTextDialog((Function0) first, (Function2) second, (GapComposer) p1, RecomposeScopeImplKt.updateChangedFlags(capturedInt | 1));
                return unit;
            case 27:
                ((Integer) p2).intValue();
                // Same scope-first layout as case 5, with the troubleshoot state in second.
                TroubleshootTestSuiteKt.TroubleshootNotificationsContent((ColumnScopeInstance) first, (TroubleshootNotificationsState) second, (GapComposer) p1, RecomposeScopeImplKt.updateChangedFlags(capturedInt | 1));
                return unit;
            case 28:
                // Records when the screen resumes and reports the time spent on it when it pauses
                DefaultScreenTracker defaultScreenTracker = (DefaultScreenTracker) first;
                // Holds the timestamp written on ON_RESUME and read back on ON_PAUSE.
                ParcelableSnapshotMutableLongState parcelableSnapshotMutableLongState = (ParcelableSnapshotMutableLongState) second;
                Lifecycle.Event event = (Lifecycle.Event) p2;
                // In this case p2 arrives as the observed event, not a changed int, so nothing is
                // unboxed.
                switch (event) {
                    case ON_RESUME:
                        // Each resume overwrites the start time, so only the latest resume counts
                        // toward the next pause.
                        parcelableSnapshotMutableLongState.setLongValue(System.currentTimeMillis());
                        break;
                    case ON_PAUSE:
                        // Elapsed time is the difference in milliseconds, cast to int. For
                        // example, resumed at 1,000,000 and paused at 1,004,500 reports 4500. The
                        // cast keeps only the low 32 bits of the difference.
                        defaultScreenTracker.analyticsService.screen(new MobileScreen(capturedInt, (int) (System.currentTimeMillis() - parcelableSnapshotMutableLongState.getLongValue())));
                        break;
                    case ON_CREATE:
                    case ON_START:
                    case ON_STOP:
                    case ON_DESTROY:
                    case ON_ANY:
                        break;
                    // Reached only for a value outside the listed constants, and invoke then
                    // returns null instead of Unit.
                    default:
                        DecodeUtils$$ExternalSyntheticBUOutline0.m();
                        unit = null;
                        break;
                }
                // Unit, or null when the default branch above was taken.
                return unit;
            // Any classId not matched above runs this branch. It needs first to be an
            // ElementCallActivityHostDelegate and second a ComposableLambdaImpl.
            default:
                ((Integer) p2).intValue();
                ((ElementCallActivityHostDelegate) first).CallScreenContent((ComposableLambdaImpl) second, (GapComposer) p1, RecomposeScopeImplKt.updateChangedFlags(capturedInt | 1));
                return unit;
        }
    }

    /**
     * Fixes id 3. The modifier goes to second and the content lambda to first, the reverse of the
     * parameter order; case 3 reads them back that way.
     */
    public /* synthetic */ EmptyViewLambda(Modifier modifier, Function2 function2, int i) {
        this.classId = 3;
        this.second = modifier;
        this.first = function2;
        this.capturedInt = i;
    }

    /**
     * The caller chooses the branch through id. first and second are stored in that order,
     * and i becomes capturedInt.
     */
    public EmptyViewLambda(int i, int id, Object first, Object second) {
        this.classId = id;
        this.first = first;
        this.second = second;
        this.capturedInt = i;
    }

    /**
     * Fixes id 14. i is stored in capturedInt and later passed as NumberedListMolecule's leading argument.
     */
    public EmptyViewLambda(int i, AnnotatedString annotatedString, Modifier modifier, int changed) {
        this.classId = 14;
        this.capturedInt = i;
        this.first = annotatedString;
        this.second = modifier;
    }

    /**
     * Fixes id 2. The ongoing call state goes to first and the Function0 to second, matching
     * OnGoingCallMenuItem's order.
     */
    public EmptyViewLambda(RoomCallState.OnGoing onGoing, Function0 function0, int i) {
        this.classId = 2;
        this.first = onGoing;
        this.second = function0;
        this.capturedInt = i;
    }

    /**
     * Fixes id 20. It differs from the ParagraphNode overload only in its first parameter's type,
     * which selects HeaderView over ParagraphView.
     */
    public EmptyViewLambda(HeaderNode headerNode, RenderContext renderContext, int i) {
        this.classId = 20;
        this.first = headerNode;
        this.second = renderContext;
        this.capturedInt = i;
    }

    /**
     * Fixes id 19 for ParagraphView, storing the node and the render context in call order.
     */
    public EmptyViewLambda(ParagraphNode paragraphNode, RenderContext renderContext, int i) {
        this.classId = 19;
        this.first = paragraphNode;
        this.second = renderContext;
        this.capturedInt = i;
    }

    /**
     * Fixes id 28. The int sits between the two objects in the parameter list but is stored in
     * capturedInt, which later becomes MobileScreen's first argument.
     */
    public EmptyViewLambda(DefaultScreenTracker defaultScreenTracker, int i,
            ParcelableSnapshotMutableLongState parcelableSnapshotMutableLongState) {
        this.classId = 28;
        this.first = defaultScreenTracker;
        this.capturedInt = i;
        this.second = parcelableSnapshotMutableLongState;
    }

    /**
     * The caller chooses the branch through id, for calls whose second argument is a Modifier. i
     * becomes capturedInt.
     */
    public EmptyViewLambda(Object first, Modifier modifier, int changed, int i, int id) {
        this.classId = id;
        this.first = first;
        this.second = modifier;
        this.capturedInt = i;
    }

    /**
     * Fixes id 26. The Function0 and Function2 are stored in CreateLinkWithTextDialog's parameter
     * order.
     */
    public EmptyViewLambda(Function0 function0, Function2 function2, int i) {
        this.classId = 26;
        this.first = function0;
        this.second = function2;
        this.capturedInt = i;
    }

    /**
     * Fixes id 25 for PdfPagesContentView. The page list goes in first and the list state in
     * second.
     */
    public EmptyViewLambda(ImmutableList immutableList, LazyListState lazyListState, int i) {
        this.classId = 25;
        this.first = immutableList;
        this.second = lazyListState;
        this.capturedInt = i;
    }
}
