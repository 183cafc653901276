package io.element.android.features.home.impl

import dev.zacsweers.metro.Provider

/** The navigation node of the home flow. */
class HomeFlowNode {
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
    )
}
