/*
 * Builds navigation nodes from one shared factory class. Impl carries a classId that picks which
 * node create() returns. Each of the companion's create forms fixes a classId and wraps one Impl
 * in an InstanceFactory for the graph. Only the fallback branch reads the delegate factory,
 * drawing the push history node's presenter factory and screen tracker from its providers; every
 * other branch builds its node with no arguments.
 */
package io.element.android.libraries.roomselect.impl

import com.bumble.appyx.core.modality.BuildContext
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.LoggedInAppScopeFlowNode
import io.element.android.features.signedout.impl.SignedOutNode
import io.element.android.features.startchat.impl.joinbyaddress.JoinRoomByAddressNode
import io.element.android.features.startchat.impl.root.StartChatNode
import io.element.android.features.userprofile.impl.UserProfileFlowNode
import io.element.android.features.userprofile.impl.root.UserProfileNode
import io.element.android.features.verifysession.impl.incoming.IncomingVerificationNode
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationNode
import io.element.android.features.viewfolder.impl.file.ViewFileNode
import io.element.android.features.viewfolder.impl.folder.ViewFolderNode
import io.element.android.libraries.accountselect.impl.AccountSelectNode
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerNode
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryNode
import io.element.android.libraries.mediaviewer.impl.gallery.root.MediaGalleryFlowNode
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerNode
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsNode
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryNode
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryPresenter
import io.element.android.services.analytics.impl.DefaultScreenTracker

/** Creates the navigation nodes of one merged group; the graph puts it in its node-factory map. */
interface RoomSelectNodeAssistedFactory {
    /** Makes the node with its build context and plugins. */
    fun create(buildContext: BuildContext, plugins: List<Any?>): Any

    /** R8-merged: classId picks the node that delegateFactory builds. */
    class Impl(val classId: Int, val delegateFactory: Any) : RoomSelectNodeAssistedFactory {
        /**
         * Branches 0 through 14 ignore buildContext, plugins and delegateFactory. Any classId
         * outside 0..14, not just 15, falls to the else branch and its cast.
         */
        override fun create(buildContext: BuildContext, plugins: List<Any?>): Any = when (classId) {
            0 -> RoomSelectNode()
            1 -> JoinRoomByAddressNode()
            2 -> StartChatNode()
            3 -> UserProfileFlowNode()
            4 -> UserProfileNode()
            5 -> IncomingVerificationNode()
            6 -> OutgoingVerificationNode()
            7 -> ViewFileNode()
            8 -> ViewFolderNode()
            9 -> AccountSelectNode()
            10 -> FileViewerNode()
            11 -> MediaGalleryNode()
            12 -> MediaGalleryFlowNode()
            13 -> MediaViewerNode()
            14 -> TroubleshootNotificationsNode()
            // 15: the push history screen, from its presenter factory and screen tracker.
            else -> with((delegateFactory as LoggedInAppScopeFlowNode.MetroFactory).providers) {
                // Provider 0 is invoked and cast to the presenter factory, and provider 1 to the
                // screen tracker. The delegate's providers must be in that order and of those
                // types, or create throws a ClassCastException.
                PushHistoryNode(buildContext, plugins, (get(0) as Provider<*>)() as PushHistoryPresenter.Factory.Impl,
                    (get(1) as Provider<*>)() as DefaultScreenTracker)
            }
        }

        /** Each create form builds its own node of the group. */
        companion object {
            /**
             * classId 0 makes this factory always yield a RoomSelectNode; the SignedOutNode
             * delegate it holds is never read on that path.
             */
            @JvmStatic fun `create$3`(delegateFactory: SignedOutNode.MetroFactory) = InstanceFactory(Impl(0, delegateFactory))
            /**
             * Takes the same delegate type as `create$3` but fixes classId 7, so it yields a
             * ViewFileNode.
             */
            @JvmStatic fun create(delegateFactory: SignedOutNode.MetroFactory) = InstanceFactory(Impl(7, delegateFactory))
            /**
             * classId 8, so it yields a ViewFolderNode.
             */
            @JvmStatic fun `create$1`(delegateFactory: SignedOutNode.MetroFactory) = InstanceFactory(Impl(8, delegateFactory))
            /**
             * classId 9, so it yields an AccountSelectNode.
             */
            @JvmStatic fun `create$2`(delegateFactory: SignedOutNode.MetroFactory) = InstanceFactory(Impl(9, delegateFactory))
            /**
             * Overloads create by parameter type: a LoggedInAppScopeFlowNode delegate gives
             * classId 10, a FileViewerNode, while a SignedOutNode delegate picks the create above.
             */
            @JvmStatic fun create(delegateFactory: LoggedInAppScopeFlowNode.MetroFactory) = InstanceFactory(Impl(10, delegateFactory))
        }
    }
}
