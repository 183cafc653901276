/*
 * Replays one captured composable call on demand, chosen from twenty-three numbered cases plus a
 * default. A constructor fixes classId, three Object slots and an int. Each call to invoke casts
 * the composer to GapComposer and checks that the incoming changed value is an Integer. It then
 * casts the slots to the types its target expects and calls that target with flags derived from
 * the stored int. All five fields are final and invoke never writes them, so one instance repeats
 * the same call with the same arguments however often it runs.
 */
package io.element.android.libraries.textcomposer;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.media3.common.MediaMetadata;

import coil3.util.LifecyclesKt;

import io.element.android.features.rolesandpermissions.impl.permissions.ChangeRoomPermissionsState;
import io.element.android.features.rolesandpermissions.impl.root.RolesAndPermissionsNavigator;
import io.element.android.features.rolesandpermissions.impl.root.RolesAndPermissionsState;
import io.element.android.features.rolesandpermissions.impl.root.RolesAndPermissionsViewKt;
import io.element.android.features.roomdetails.impl.members.RoomMemberListNode;
import io.element.android.features.roomdetails.impl.members.RoomMemberListState;
import io.element.android.features.roomdetails.impl.members.RoomMemberListViewKt;
import io.element.android.features.roomdetails.impl.notificationsettings.RoomNotificationSettingsState;
import io.element.android.features.roomdetails.impl.notificationsettings.RoomNotificationSettingsViewKt;
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditState;
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditViewKt;
import io.element.android.features.securityandprivacy.impl.editroomaddress.EditRoomAddressState;
import io.element.android.features.securityandprivacy.impl.editroomaddress.RoomAliasKt;
import io.element.android.features.securityandprivacy.impl.root.SecurityAndPrivacyState;
import io.element.android.features.securityandprivacy.impl.root.SecurityAndPrivacyViewKt;
import io.element.android.features.signedout.impl.SignedOutPresenter;
import io.element.android.features.viewfolder.impl.DefaultTextFileViewer;
import io.element.android.features.viewfolder.impl.file.ColorationMode;
import io.element.android.features.viewfolder.impl.file.FileContentKt;
import io.element.android.features.viewfolder.impl.file.ViewFileState;
import io.element.android.features.viewfolder.impl.file.ViewFileViewKt;
import io.element.android.libraries.architecture.AsyncData;
import io.element.android.libraries.designsystem.components.SimpleModalBottomSheetKt;
import io.element.android.libraries.htmlrenderer.api.BlockNode;
import io.element.android.libraries.htmlrenderer.api.ListNode;
import io.element.android.libraries.htmlrenderer.api.QuoteNode;
import io.element.android.libraries.htmlrenderer.api.ui.RenderContext;
import io.element.android.libraries.mediaviewer.api.MediaInfo;
import io.element.android.libraries.mediaviewer.api.local.LocalMedia;
import io.element.android.libraries.mediaviewer.impl.local.audio.MediaAudioViewKt;
import io.element.android.libraries.mediaviewer.impl.local.pdf.PdfViewerKt;
import io.element.android.libraries.mediaviewer.impl.local.pdf.PdfViewerState;
import io.element.android.libraries.textcomposer.model.MessageComposerMode;
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsState;
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuiteKt;
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuiteState;
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryState;
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

import io.element.android.libraries.mediaviewer.impl.local.txt.TextFileViewKt;

import io.element.android.libraries.htmlrenderer.api.ui.HtmlBlocksKt;

/**
 * One Function2 that re-invokes one of many composables with the arguments it captured.
 * classId picks the target, first..third hold up to three arguments, and changed holds the flags
 * for the call. Every case returns Unit.
 */
public final /* synthetic */ class ComposerModeViewLambda implements Function2 {
    /**
     * Stored int that feeds the flags. Most cases OR in 1 and pass the result through
     * updateChangedFlags. The LineRow constructor stores a line index here instead, and case 10
     * reads it back as an argument rather than as flags.
     */
    public final /* synthetic */ int changed;
    /**
     * Slot for the first captured argument, typed Object. Each case casts it on every invoke, so a
     * value of the wrong type throws ClassCastException only then, never at construction. A null
     * passes any cast.
     */
    public final /* synthetic */ Object first;
    /**
     * Second captured argument, cast per case the same way as first. It usually holds a callback,
     * navigator or render context, depending on classId.
     */
    public final /* synthetic */ Object second;
    /**
     * Third captured argument, most often the Modifier. Cases 8, 20 and 22 hold a Function1 here
     * instead, and case 12 holds its content lambda.
     */
    public final /* synthetic */ Object third;
    // Selects which composable this shared lambda class restarts.
    public final /* synthetic */ int classId;

    /**
     * Builds the LineRow restarter (classId 10). toggleSelection goes into second and coloration into
     * third, which matches the order in which case 10 reads second and third. The trailing int is
     * never read.
     */
    public ComposerModeViewLambda(int lineIndex, String line, ColorationMode coloration, Function0 toggleSelection,
            int unused) {
        // The classId is set to 10 here, so this constructor can build no other case.
        this.classId = 10;
        // The line index is parked in changed because there is no slot left for it and case 10
        // passes it straight to LineRow.
        this.changed = lineIndex;
        this.first = line;
        this.third = coloration;
        this.second = toggleSelection;
    }

    /**
     * Takes the composer first and the caller's changed value second, and stores neither. Every
     * branch ends by returning the same Unit.INSTANCE, and nothing else comes back.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // One Unit reference is shared by all branches so each case can return it after its call
        // completes.
        Unit unit = Unit.INSTANCE;
        // Only classId picks the branch. A value outside 0 to 22, such as 23 or -1, runs the
        // default branch, so a wrong id shows up as a ClassCastException there rather than as an
        // error about the id.
        switch (this.classId) {
            case 0: {
                MessageComposerMode.Special specialMode = (MessageComposerMode.Special) first;
                Function0 onResetComposerMode = (Function0) second;
                Modifier modifier = (Modifier) third;
                // The composer's own changed argument is only cast to Integer and then dropped, so
                // a null or non-Integer value throws. The flags forwarded to the target always
                // come from changed.
                GapComposer composer = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                // Worked flags: a stored changed of 0 becomes 1 and 6 becomes 7 before
                // updateChangedFlags. A value that already has the low bit, such as 7, stays 7, so
                // ORing in 1 again on repeated invokes changes nothing.
                TextComposerKt.ComposerModeView(specialMode, onResetComposerMode, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            }
            case 1: {
                // The callback here is a Function1, so the caller must capture a one-argument
                // function in second. A Function0 would fail the cast.
                ChangeRoomPermissionsState state = (ChangeRoomPermissionsState) first;
                Function1 onDone = (Function1) second;
                Modifier modifier = (Modifier) third;
                GapComposer composer = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                // The target is reached through LifecyclesKt and keeps the state, callback,
                // modifier argument order shared by most cases.
                LifecyclesKt.ChangeRoomPermissionsView(state, onDone, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            }
            case 2: {
                RolesAndPermissionsState state = (RolesAndPermissionsState) first;
                RolesAndPermissionsNavigator navigator = (RolesAndPermissionsNavigator) second;
                Modifier modifier = (Modifier) third;
                GapComposer composer = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                RolesAndPermissionsViewKt.RolesAndPermissionsView(state, navigator, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            }
            case 3: {
                RoomMemberListState state = (RoomMemberListState) first;
                // A RoomMemberListNode is what this case expects in second. Another navigator type
                // in that slot fails the cast.
                RoomMemberListNode navigator = (RoomMemberListNode) second;
                Modifier modifier = (Modifier) third;
                GapComposer composer = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                RoomMemberListViewKt.RoomMemberListView(state, navigator, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            }
            case 4: {
                RoomNotificationSettingsState state = (RoomNotificationSettingsState) first;
                Function0 onBackPressed = (Function0) second;
                Modifier modifier = (Modifier) third;
                GapComposer composer = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                // This case calls UserDefinedRoomNotificationSettingsView, with the back callback
                // as a Function0 taken from second.
                RoomNotificationSettingsViewKt.UserDefinedRoomNotificationSettingsView(state, onBackPressed, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            }
            case 5: {
                RoomDetailsEditState state = (RoomDetailsEditState) first;
                Function0 onBackClick = (Function0) second;
                Modifier modifier = (Modifier) third;
                GapComposer composer = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                // This case has the same shape as case 4: state in first, a Function0 back
                // callback in second, Modifier in third.
                RoomDetailsEditViewKt.RoomDetailsEditView(state, onBackClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            }
            case 6: {
                EditRoomAddressState state = (EditRoomAddressState) first;
                Function0 onBackPressed = (Function0) second;
                Modifier modifier = (Modifier) third;
                GapComposer composer = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                // The target is EditRoomAddressView, reached through RoomAliasKt, with the same
                // state, Function0, modifier shape as case 6.
                RoomAliasKt.EditRoomAddressView(state, onBackPressed, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            }
            case 7: {
                SecurityAndPrivacyState state = (SecurityAndPrivacyState) first;
                // The click callback is a Function1 here, unlike the Function0 back callbacks of
                // cases 4 to 6.
                Function1 onEditRoomAddressClick = (Function1) second;
                Modifier modifier = (Modifier) third;
                GapComposer composer = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                SecurityAndPrivacyViewKt.SecurityAndPrivacyView(state, onEditRoomAddressClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            }
            case 8: {
                // Unlike the other cases, first here is the receiver: the effect runs as an instance
                // method on the stored presenter. It takes no Modifier, so third is a Function1.
                SignedOutPresenter signedOutPresenter = (SignedOutPresenter) first;
                String userId = (String) second;
                Function1 displayErrorState = (Function1) third;
                GapComposer composer = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                // A null presenter in first passes the cast above but throws NullPointerException
                // here, because the call is an instance method on it.
                signedOutPresenter.RoomAddressStateEffect(userId, displayErrorState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            }
            case 9: {
                // As in case 8, a null viewer survives the cast and then throws
                // NullPointerException at the Render call below.
                DefaultTextFileViewer viewer = (DefaultTextFileViewer) first;
                ImmutableList fileContent = (ImmutableList) second;
                Modifier modifier = (Modifier) third;
                GapComposer composer = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                // The viewer stored in first is the receiver. The file content comes from second.
                viewer.Render(fileContent, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            }
            case 10: {
                String line = (String) first;
                Function0 toggleSelection = (Function0) second;
                ColorationMode coloration = (ColorationMode) third;
                GapComposer composer = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                // changed carries the line index here, so the flags are built from 1 alone. The
                // forced bit is always set and no caller flags are passed on. For example, a
                // lineIndex of 7 reaches LineRow as its first argument, and the flags are
                // updateChangedFlags(1).
                FileContentKt.LineRow(this.changed, line, coloration, toggleSelection, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 11: {
                // This case has the standard shape: the file state, a Function0 back callback and
                // a Modifier.
                ViewFileState state = (ViewFileState) first;
                Function0 onBackClick = (Function0) second;
                Modifier modifier = (Modifier) third;
                GapComposer composer = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                ViewFileViewKt.ViewFileView(state, onBackClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            }
            case 12: {
                // This case uses all three fields: first is the title and second the dismiss callback.
                ComposableLambdaImpl content = (ComposableLambdaImpl) third;
                GapComposer composer = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                // The argument order differs from every other case: flags come first, then the
                // composer, then content, title and dismiss callback. The cast title and callback
                // are passed inline without local names.
                SimpleModalBottomSheetKt.SimpleModalBottomSheet(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, content, (String) first, (Function0) second);
                return unit;
            }
            case 13: {
                // Cases 13 to 15 share one layout: a node type in first, the RenderContext in
                // second and a Modifier in third. Only the node type and the HtmlBlocksKt target
                // change.
                ListNode node = (ListNode) first;
                RenderContext renderContext = (RenderContext) second;
                Modifier modifier = (Modifier) third;
                GapComposer composer = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                HtmlBlocksKt.ListView(node, renderContext, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            }
            case 14: {
                // A quote node is cast here. Passing a ListNode or another block type to this case
                // fails the cast even though the other slots match.
                QuoteNode quoteNode = (QuoteNode) first;
                RenderContext renderContext = (RenderContext) second;
                Modifier modifier = (Modifier) third;
                GapComposer composer = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                HtmlBlocksKt.QuoteView(quoteNode, renderContext, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            }
            case 15: {
                // The most general node type is read here. Whether a ListNode or QuoteNode also
                // fits this cast depends on the unshown type hierarchy.
                BlockNode blockNode = (BlockNode) first;
                RenderContext renderContext = (RenderContext) second;
                Modifier modifier = (Modifier) third;
                GapComposer composer = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                HtmlBlocksKt.BlockNodeView(blockNode, renderContext, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            }
            case 16: {
                // Media information and playback metadata come from the first two slots, and the
                // Modifier from third.
                MediaInfo mediaInfo = (MediaInfo) first;
                MediaMetadata metadata = (MediaMetadata) second;
                Modifier modifier = (Modifier) third;
                GapComposer composer = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                MediaAudioViewKt.AudioInfoView(mediaInfo, metadata, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            }
            case 17: {
                // This case has the standard state, Function0 back callback, modifier shape, aimed
                // at PdfViewer.
                PdfViewerState state = (PdfViewerState) first;
                Function0 onBackClick = (Function0) second;
                Modifier modifier = (Modifier) third;
                GapComposer composer = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                PdfViewerKt.PdfViewer(state, onBackClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            }
            case 18: {
                LocalMedia localMedia = (LocalMedia) first;
                // Here the DefaultTextFileViewer is read from second, while case 9 reads it from
                // first as the receiver. Swapping the slots between these cases breaks the casts.
                DefaultTextFileViewer viewer = (DefaultTextFileViewer) second;
                Modifier modifier = (Modifier) third;
                GapComposer composer = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                TextFileViewKt.TextFileView(localMedia, viewer, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            }
            case 19: {
                // An AsyncData in first is passed unchanged to TextFileContentView together with
                // the viewer from second.
                AsyncData kotlinResult = (AsyncData) first;
                DefaultTextFileViewer viewer = (DefaultTextFileViewer) second;
                Modifier modifier = (Modifier) third;
                GapComposer composer = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                TextFileViewKt.TextFileContentView(kotlinResult, viewer, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            }
            case 20: {
                // first is passed on without a cast, so any object, including null, reaches
                // SoftKeyboardEffect unchanged.
                Function0 onDispose = (Function0) second;
                Function1 callback = (Function1) third;
                GapComposer composer = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                TextComposerKt.SoftKeyboardEffect(first, onDispose, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            }
            case 21: {
                // This case has the standard state, Function0 callback, modifier shape, aimed at
                // TroubleshootNotificationsView.
                TroubleshootNotificationsState state = (TroubleshootNotificationsState) first;
                Function0 onSelfNotificationClick = (Function0) second;
                Modifier modifier = (Modifier) third;
                GapComposer composer = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                TroubleshootTestSuiteKt.TroubleshootNotificationsView(state, onSelfNotificationClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            }
            case 22: {
                // The column scope arrives as a captured argument in first, and the state moves to
                // second. No Modifier is passed, so third carries the event sink as a Function1.
                ColumnScopeInstance columnScope = (ColumnScopeInstance) first;
                TroubleshootTestSuiteState state = (TroubleshootTestSuiteState) second;
                Function1 eventSink = (Function1) third;
                GapComposer composer = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                TroubleshootTestSuiteKt.TestSuiteView(columnScope, state, eventSink, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            }
            // The default catches any classId not listed above and treats the slots as a push
            // history state, a Function0 and a Modifier.
            default: {
                PushHistoryState state = (PushHistoryState) first;
                Function0 onFixFooterClick = (Function0) second;
                Modifier modifier = (Modifier) third;
                GapComposer composer = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                // The flags follow the same changed | 1 rule as the numbered cases. For example, a
                // stored 0 reaches updateChangedFlags as 1.
                PushHistoryViewKt.PushHistoryView(state, onFixFooterClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            }
        }
    }

    /**
     * General form used for every classId except 10 and 12. The caller must place arguments in
     * first, second and third in the order the matching case reads them.
     */
    public ComposerModeViewLambda(Object first, Object second, Object third, int changed, int classId) {
        // No check ties classId to the slot types, so a mismatch surfaces only as a
        // ClassCastException inside invoke. The changed value is stored as given and modified only
        // when invoke ORs in 1.
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * This constructor fixes classId 12 and stores the title, dismiss callback and content in the
     * slots that case 12 reads. Unlike the LineRow constructor, it keeps changed as real flags.
     */
    public ComposerModeViewLambda(String title, Function0 onDismiss, ComposableLambdaImpl content, int changed) {
        this.classId = 12;
        this.first = title;
        this.second = onDismiss;
        this.third = content;
        this.changed = changed;
    }
}
