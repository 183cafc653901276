/*
 * Checks that DefaultKnockRoom.MetroFactory turns one provided input and an integer id into a
 * different object per id. build() wraps the input with providerOf, constructs the factory and
 * invokes it. A table maps each input to the ids it serves and the simple class name each should
 * produce. The last three assertions check the identity and fields of a few results.
 */
package io.element.android.features.joinroom.impl.di

import dev.zacsweers.metro.providerOf
import io.element.android.features.knockrequests.impl.data.KnockRequestsService
import io.element.android.features.userprofile.impl.root.UserProfilePresenter
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import kotlinx.coroutines.CoroutineScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DefaultKnockRoomTest {
    /**
     * Unconfined runs coroutines on the calling thread until their first suspension, so the client
     * needs no dispatcher thread.
     */
    private val client = RustMatrixClient(UserId("@me:server"), CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined))
    private val room = JoinedRustRoom(RoomId("!room:server"))

    private fun build(input: Any, id: Int): Any = DefaultKnockRoom.MetroFactory(providerOf(input), id).invoke()

    @Test
    fun buildsEachBindingById() {
        val context = RuntimeEnvironment.getApplication()
        // Several ids share an input, and one class can come from several ids. For example, client
        // gives DefaultKnockRoom for 0, 3, 4, 13 and 18, and id -1 gives the same
        // DeviceHasVulkanSupport as 29.
        val expected = mapOf(
            client to mapOf(0 to "DefaultKnockRoom", 1 to "AccountDeactivationPresenter", 2 to "DirectLogoutPresenter", 3 to "DefaultKnockRoom",
                4 to "DefaultKnockRoom", 6 to "LinkNewDesktopHandler", 7 to "LinkNewMobileHandler", 10 to "DirectLogoutPresenter",
                13 to "DefaultKnockRoom", 17 to "DefaultPollContentStateFactory", 18 to "DefaultKnockRoom", 21 to "DefaultReportRoom",
                22 to "RoomAliasResolverBindingContainer\$providesRoomAliasResolverPresenterFactory\$1"),
            context to mapOf(8 to "AndroidLocationActions", 9 to "DefaultOnBoardingLogoResIdProvider", 15 to "DefaultMessageSummaryFormatter",
                16 to "AppMigration03", 19 to "DefaultRageShake", 20 to "DefaultScreenshotHolder", 23 to "AssetHelper", 26 to "AndroidClipboardHelper",
                27 to "DefaultTemporaryUriDeleter", 28 to "AssetHelper", 29 to "DeviceHasVulkanSupport", -1 to "DeviceHasVulkanSupport"),
            room to mapOf(5 to "KnockRequestsService", 24 to "MigrationPresenter"),
            room.baseRoom to mapOf(11 to "VerifiedUserSendFailureFactory", 14 to "MigrationPresenter"),
            UserProfilePresenter.Factory.Impl(null) to mapOf(25 to "FeedbackApi"),
        )
        for ((input, ids) in expected) for ((id, name) in ids) assertEquals("id $id", name, build(input, id).javaClass.simpleName)
        // The id used to build is not the one stored: id 13 yields a DefaultKnockRoom whose
        // classId is 4.
        assertEquals(4, (build(client, 13) as DefaultKnockRoom).classId)
        // Id 12 hands back the room's own liveTimeline instance.
        assertSame(room.liveTimeline, build(room, 12))
        assertSame(room.baseRoom.roomCoroutineScope, (build(room, 5) as KnockRequestsService).coroutineScope)
    }
}
