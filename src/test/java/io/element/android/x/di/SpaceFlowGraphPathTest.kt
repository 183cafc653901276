/*
 * Builds a session graph and then a room graph on top of the Robolectric application's app graph,
 * and checks that each layer is wired to the layer above it and to the inputs it was created with.
 * The session graph comes from the app graph's session factory and a client. The room graph comes
 * from a room graph factory that is given that session and a joined room. Provider members are
 * then invoked to show that they build.
 */
package io.element.android.x.di

import dev.zacsweers.metro.providerOf
import io.element.android.features.deactivation.impl.AccountDeactivationPresenter
import io.element.android.features.messages.impl.crypto.sendfailure.VerifiedUserSendFailureFactory
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.x.ElementXApplication
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The session and room graphs that the space flow graph hangs under, made from the app graph. */
@RunWith(RobolectricTestRunner::class)
class SpaceFlowGraphPathTest {
    @Test
    fun roomGraphMadeThroughTheSessionGraphGivesItsPresenters() {
        val appGraph = (RuntimeEnvironment.getApplication() as ElementXApplication).appGraph
        val client = RustMatrixClient(UserId("@alice:example.org"), MainScope())
        // Invoking the factory provider gives a factory, and its create binds this particular
        // client into the new session graph.
        val session = (appGraph.defaultSessionGraphFactoryProvider.invoke()).create(client)
        // The room factory receives the session through providerOf, so the room graph hangs under
        // exactly this session graph and no other.
        val room = DefaultRoomGraphFactory.MetroFactory(providerOf(session)).invoke().create(JoinedRustRoom(RoomId("!space:example.org")))
        // This checks identity, not equality: the room graph reaches the very app graph the test
        // started from, by way of its session graph.
        assertSame(appGraph, room.sessionGraphImpl.appGraphImpl)
        // A session-level presenter holds the same client object that was passed to create, so the
        // client is shared down the graph.
        assertSame(client, (session.accountDeactivationPresenterProvider.invoke() as AccountDeactivationPresenter).matrixClient)
        // A room-level factory gets the room graph's base room instance, which shows that room
        // bindings are taken from the room graph itself.
        assertSame(room.baseRoomInstance, (room.verifiedUserSendFailureFactoryProvider.invoke() as VerifiedUserSendFailureFactory).room)
        // Every other member builds, with the inputs its factory casts.
        listOf(session.linkNewDesktopHandlerProvider, session.linkNewMobileHandlerProvider, session.providesRoomAliasResolverPresenterFactoryProvider,
            session.liveLocationStoreProvider, session.setupBiometricPresenterProvider, session.locationSettingsPresenterProvider,
            session.messageTextSizePresenterProvider, room.androidLocationActionsProvider, room.defaultMessageSummaryFormatterProvider,
            room.deviceHasVulkanSupportProvider, session.sendQueuesProvider, session.roomListRoomSummaryFactoryProvider,
            session.matrixUserRepositoryProvider, session.roomDirectoryPresenterProvider, session.defaultIndicatorServiceProvider,
            session.defaultMediaOptimizationConfigProvider, session.directLogoutPresenterProvider, session.secureBackupCheckKeyPresenterProvider,
            session.secureBackupDisablePresenterProvider, session.resetIdentityFlowManagerProvider, room.defaultHtmlMessageParserProvider,
            room.defaultKnockRequestsBannerRendererProvider, room.defaultLocalMediaRendererProvider, room.providesTimelineControllerProvider,
        ).forEach { assertNotNull(it.invoke()) }
        // The session id provided by the session graph is the client's own sessionId object, as
        // assertSame shows.
        assertSame(client.sessionId, session.providesSessionIdProvider.invoke())
        // The session's preferences store is the one the app's store factory keeps for this session.
        assertSame((appGraph.defaultSessionPreferencesStoreFactoryProvider.value as DefaultSessionPreferencesStoreFactory)
            .get(client.sessionId, client.sessionCoroutineScope), session.providesSessionPreferencesStoreProvider.invoke())
    }
}
