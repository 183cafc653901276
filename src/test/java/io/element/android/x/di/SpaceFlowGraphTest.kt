/*
 * Builds a space flow graph by chaining the app graph, a session graph and a room graph, then
 * checks what the space flow graph provides. The chain is built lazily on first use. JUnit makes a
 * new instance for each test, so each test builds its own chain once and reuses it across its
 * assertions. The room list given to createSpaceFlowGraph is kept as a field so a test can check
 * that it reaches the space presenter. The tests cover presenter providers, a factory that is held
 * once, and the node factory map with its ids.
 */
package io.element.android.x.di

import dev.zacsweers.metro.providerOf
import io.element.android.appnav.root.RootPresenter
import io.element.android.features.home.impl.HomePresenter
import io.element.android.features.linknewdevice.impl.screens.desktop.DesktopNoticePresenter
import io.element.android.features.login.impl.screens.chooseaccountprovider.ChooseAccountProviderPresenter
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsPresenter
import io.element.android.features.preferences.impl.root.PreferencesRootPresenter
import io.element.android.features.rageshake.impl.bugreport.BugReportPresenter
import io.element.android.features.rageshake.impl.preferences.DefaultRageshakePreferencesPresenter
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditPresenter
import io.element.android.features.startchat.impl.root.StartChatPresenter
import io.element.android.features.share.impl.ShareNodeAssistedFactory
import io.element.android.features.space.impl.SpaceFlowNode
import io.element.android.features.space.impl.addroom.AddRoomToSpaceNode
import io.element.android.features.space.impl.addroom.AddRoomToSpacePresenter
import io.element.android.features.space.impl.leave.LeaveSpaceNode
import io.element.android.features.space.impl.leave.LeaveSpacePresenter
import io.element.android.features.space.impl.root.SpaceNode
import io.element.android.features.space.impl.root.SpacePresenter
import io.element.android.features.space.impl.settings.SpaceSettingsFlowNode
import io.element.android.features.space.impl.settings.SpaceSettingsNode
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryNode
import io.element.android.x.ElementXApplication
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The space flow graph, made by a room graph of a session graph of the app graph. */
@RunWith(RobolectricTestRunner::class)
class SpaceFlowGraphTest {
    /**
     * This list is passed into createSpaceFlowGraph and kept here so the presenter test can assert
     * that the graph hands out this same object.
     */
    private val spaceRoomList = RustSpaceRoomList()
    /**
     * The lazy block runs at most once for each test instance. Every test that touches graph
     * shares the one chain that was built.
     */
    private val graph by lazy {
        val appGraph = (RuntimeEnvironment.getApplication() as ElementXApplication).appGraph
        val session = appGraph.defaultSessionGraphFactoryProvider.invoke().create(RustMatrixClient(UserId("@alice:example.org"), MainScope()))
        val room = DefaultRoomGraphFactory.MetroFactory(providerOf(session)).invoke().create(JoinedRustRoom(RoomId("!space:example.org")))
        // The cast gives access to the provider members that the tests read.
        room.createSpaceFlowGraph(spaceRoomList) as SpaceFlowGraphImpl
    }

    @Test
    fun givesItsPresentersOncePerGraph() {
        // The space presenter holds the room list supplied when the graph was created, not a copy
        // and not a new list.
        assertSame(spaceRoomList, (graph.spacePresenterProvider.invoke() as SpacePresenter).spaceRoomList)
        assertTrue(graph.addRoomToSpacePresenterProvider.invoke() is AddRoomToSpacePresenter)
        // This factory provider yields the generated Impl type of the leave presenter's factory.
        assertTrue(graph.factoryProvider3.invoke() is LeaveSpacePresenter.Factory.Impl)
        // Two invocations return the same object, so this factory is kept once per graph instead
        // of being built again on each call.
        assertSame(graph.factoryProvider3.invoke(), graph.factoryProvider3.invoke())
    }

    @Test
    fun presenterProvidersBuildTheirPresenters() {
        // Each provider is paired with the class its output must belong to. isInstance also
        // accepts subclasses, so only the type is pinned, not the exact class.
        mapOf(graph.rootPresenterProvider to RootPresenter::class, graph.bugReportPresenterProvider to BugReportPresenter::class,
            graph.defaultRageshakePreferencesPresenterProvider to DefaultRageshakePreferencesPresenter::class,
            graph.appDeveloperSettingsPresenterProvider to AppDeveloperSettingsPresenter::class,
            graph.chooseAccountProviderPresenterProvider to ChooseAccountProviderPresenter::class,
            graph.desktopNoticePresenterProvider to DesktopNoticePresenter::class, graph.homePresenterProvider to HomePresenter::class,
            graph.startChatPresenterProvider to StartChatPresenter::class, graph.roomDetailsEditPresenterProvider to RoomDetailsEditPresenter::class,
            graph.preferencesRootPresenterProvider to PreferencesRootPresenter::class,
        ).forEach { (provider, type) -> assertTrue(type.isInstance(provider.invoke())) }
    }

    @Test
    fun nodeFactoriesHoldsEveryKey() {
        // The map is keyed by node class. Lookups below use the class itself as the key.
        val factories = graph.nodeFactories()
        // The exact count fails as soon as a node binding is added or removed, so the number must
        // change together with the set of nodes.
        assertEquals(141, factories.size)
        assertTrue(PushHistoryNode::class in factories)
        // The space screens share one merged factory, each under its own node id.
        val spaceIds = listOf(SpaceFlowNode::class, LeaveSpaceNode::class, AddRoomToSpaceNode::class, SpaceSettingsFlowNode::class,
            SpaceNode::class, SpaceSettingsNode::class).map { (factories[it] as ShareNodeAssistedFactory.Impl).classId }
        // The ids run one after another in the order the classes are listed above, from 23 for
        // SpaceFlowNode to 28 for SpaceSettingsNode.
        assertEquals(listOf(23, 24, 25, 26, 27, 28), spaceIds)
    }
}
