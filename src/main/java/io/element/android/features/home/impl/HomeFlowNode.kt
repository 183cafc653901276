/*
 * Keeps the home flow's navigation state as a back stack of NavTarget destinations that starts on
 * Root, plus a factory that only holds the flow's ten providers in public fields. Each target
 * other than Root carries the room id or invite data its destination needs, and create() builds
 * the factory with its arguments in the same order as the constructor.
 */
package io.element.android.features.home.impl

import com.bumble.appyx.navmodel.backstack.operation.BackStack
import io.element.android.features.invite.api.InviteData
import io.element.android.libraries.matrix.api.core.RoomId
import dev.zacsweers.metro.Provider

/** The navigation node of the home flow. */
class HomeFlowNode {
    /**
     * Created with Root as its single initial entry.
     */
    val backstack = BackStack<NavTarget>(NavTarget.Root)

    /**
     * Sealed, so a when over the targets must cover all four cases to be exhaustive.
     */
    sealed interface NavTarget {
        data object Root : NavTarget
        // Carries only the RoomId of the room being reported.
        data class ReportRoom(val roomId: RoomId) : NavTarget
        // Carries the whole invite, not just a room id.
        data class DeclineInviteAndBlockUser(val inviteData: InviteData) : NavTarget
        // Carries only the RoomId of the room being left.
        data class SelectNewOwnersWhenLeavingRoom(val roomId: RoomId) : NavTarget
    }

    /**
     * R8-merged Metro factory: it keeps ten providers; the fetch-pending-notifications worker shares it, and
     * MetroWorkerFactory reads the worker's providers from its fields.
     */
    class MetroFactory(
        @JvmField val matrixClient: Provider<*>,
        @JvmField val presenter: Provider<*>,
        @JvmField val inviteFriendsUseCase: Provider<*>,
        @JvmField val analyticsService: Provider<*>,
        @JvmField val acceptDeclineInviteView: Provider<*>,
        @JvmField val reportRoomEntryPoint: Provider<*>,
        @JvmField val declineInviteAndBlockUserEntryPoint: Provider<*>,
        @JvmField val changeRoomMemberRolesEntryPoint: Provider<*>,
        @JvmField val leaveRoomRenderer: Provider<*>,
        @JvmField val sessionCoroutineScope: Provider<*>,
    ) {
        companion object {
            /**
             * Exposes create as a static method on MetroFactory, so Java callers need not go
             * through Companion.
             */
            @JvmStatic
            fun create(
                matrixClient: Provider<*>, presenter: Provider<*>, inviteFriendsUseCase: Provider<*>, analyticsService: Provider<*>,
                acceptDeclineInviteView: Provider<*>, reportRoomEntryPoint: Provider<*>, declineInviteAndBlockUserEntryPoint: Provider<*>,
                changeRoomMemberRolesEntryPoint: Provider<*>, leaveRoomRenderer: Provider<*>, sessionCoroutineScope: Provider<*>,
            ) = MetroFactory(matrixClient, presenter, inviteFriendsUseCase, analyticsService, acceptDeclineInviteView, reportRoomEntryPoint,
                declineInviteAndBlockUserEntryPoint, changeRoomMemberRolesEntryPoint, leaveRoomRenderer, sessionCoroutineScope)
        }
    }
}
