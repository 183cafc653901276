/*
 * Checks, under Robolectric, the dependency graph that the running ElementXApplication exposes as
 * appGraph. It covers which accessors return one shared instance and which return a new one each
 * time. It checks that activities, a service and receivers get their fields either while they are
 * created or through graph.inject, and that the node, worker and presenter maps build the right
 * types. Two tests drive real components: the call activity renders its Compose content, and the
 * screen tracker goes through a resume and a pause while log output is captured. The file-level
 * suppression lets the test reach members it could not otherwise see.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.element.android.x.di

import io.element.android.appnav.RootFlowNode
import io.element.android.appnav.root.RootPresenter
import io.element.android.features.licenses.impl.list.DependencyLicensesListPresenter
import io.element.android.features.login.impl.screens.chooseaccountprovider.ChooseAccountProviderPresenter
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsPresenter
import io.element.android.features.rageshake.impl.bugreport.BugReportPresenter
import io.element.android.features.rageshake.impl.preferences.DefaultRageshakePreferencesPresenter
import io.element.android.call.impl.DefaultElementCallController
import io.element.android.features.call.impl.receivers.DeclineCallBroadcastReceiver
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.pushproviders.unifiedpush.DefaultUnifiedPushApiFactory
import io.element.android.features.call.impl.ui.ElementCallActivity
import io.element.android.features.call.impl.ui.IncomingCallActivity
import io.element.android.features.location.impl.live.service.LiveLocationSharingService
import io.element.android.features.lockscreen.impl.unlock.activity.PinUnlockActivity
import io.element.android.features.login.impl.di.QrCodeLoginBindings
import io.element.android.features.login.impl.screens.qrcode.confirmation.QrCodeConfirmationNode
import io.element.android.features.login.impl.screens.qrcode.error.QrCodeErrorNode
import io.element.android.features.login.impl.screens.qrcode.intro.QrCodeIntroNode
import io.element.android.features.login.impl.screens.qrcode.scan.QrCodeScanNode
import io.element.android.libraries.matrix.impl.search.workmanager.SearchBackfillWorker
import io.element.android.libraries.matrix.impl.workmanager.VacuumDatabaseWorker
import io.element.android.libraries.workmanager.api.di.MetroWorkerFactory
import io.element.android.libraries.push.impl.notifications.NotificationBroadcastReceiver
import io.element.android.libraries.push.impl.notifications.TestNotificationReceiver
import io.element.android.libraries.push.impl.workmanager.FetchPendingNotificationsWorker
import io.element.android.libraries.pushproviders.unifiedpush.VectorUnifiedPushMessagingReceiver
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.work.WorkerParameters
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.compose.LocalLifecycleOwner
import io.element.android.services.analytics.impl.DefaultScreenTracker
import timber.log.Timber
import io.element.android.x.ElementXApplication
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app graph that the application builds at its start. */
@RunWith(RobolectricTestRunner::class)
class AppGraphTest {
    /**
     * Robolectric creates the application named in the manifest before each test, so this graph
     * belongs to that live instance.
     */
    private val graph = (RuntimeEnvironment.getApplication() as ElementXApplication).appGraph

    @Test
    fun accessorsHandOutTheAppServicesSingletonsOnce() {
        // Calling an accessor twice and getting the same object shows the graph holds one instance
        // of it.
        assertSame(graph.buildMeta(), graph.buildMeta())
        assertSame(graph.snackbarDispatcher(), graph.snackbarDispatcher())
        assertSame(graph.featureFlagService(), graph.featureFlagService())
        assertSame(graph.lockScreenService(), graph.lockScreenService())
        // These two return a new object on every call, so callers must not expect shared state
        // between them.
        assertNotSame(graph.cacheCleaner(), graph.cacheCleaner())
        assertNotSame(graph.platformService(), graph.platformService())
        // These accessors are only checked for non-null; the test makes no claim about whether
        // they are shared.
        listOf(graph.enterpriseService(), graph.preferencesStore(), graph.preferencesCrashDataStore(), graph.tracingService(),
            graph.migrationEntryPoint(), graph.nativeCallScreenHost()).forEach(::assertNotNull)
    }

    @Test
    fun injectFillsEachComponent() {
        // No inject call appears here: create() runs onCreate, and the fields are filled by the
        // time it returns.
        Robolectric.buildActivity(IncomingCallActivity::class.java).create().get().run {
            listOf(elementCallEntryPoint, activeCallManager, appPreferencesStore, featureFlagService, enterpriseService, buildMeta,
                appCoroutineScope).forEach(::assertNotNull)
        }
        Robolectric.buildActivity(PinUnlockActivity::class.java).create().get().run {
            // The activity gets the same lock screen service the graph hands out, consistent with
            // that accessor being shared.
            assertSame(graph.lockScreenService(), lockScreenService)
            listOf(presenterFactory, appPreferencesStore, featureFlagService, enterpriseService, buildMeta).forEach(::assertNotNull)
        }
        // Services follow the same pattern: create() alone fills the fields.
        Robolectric.buildService(LiveLocationSharingService::class.java).create().get().run {
            listOf(coordinator, notificationCreator, appPreferencesStore, appForegroundStateService, coroutineDispatchers,
                appCoroutineScope).forEach(::assertNotNull)
        }
        // For this receiver, onReceive with an empty Intent is what fills its fields; no explicit
        // inject call is made.
        DeclineCallBroadcastReceiver().also { it.onReceive(RuntimeEnvironment.getApplication(), Intent()) }.run { listOf(activeCallManager, appCoroutineScope).forEach(::assertNotNull) }
        // Other receivers are filled by passing them to graph.inject directly.
        assertNotNull(NotificationBroadcastReceiver().also(graph::inject).notificationBroadcastReceiverHandler)
        assertNotNull(TestNotificationReceiver().also(graph::inject).notificationClickHandler)
        VectorUnifiedPushMessagingReceiver().also(graph::inject).run {
            listOf(pushParser, pushHandler, unifiedPushStore, unifiedPushGatewayResolver, unifiedPushGatewayUrlResolver, newGatewayHandler,
                removedGatewayHandler, endpointRegistrationHandler, fetchPushForegroundServiceManager, coroutineScope).forEach(::assertNotNull)
        }
        // A new application object, not the running one, can also be injected and receives its
        // logger.
        assertNotNull(ElementXApplication().also(graph::inject).applicationInfoLogger)
    }

    @Test
    fun theCallActivityStartedByTheSystemShowsTheRunningCallMaximisedInTheCallOverlay() {
        // The activity is created with no Intent, as if the system had started it.
        val activity = Robolectric.buildActivity(ElementCallActivity::class.java).create().get()
        activity.run {
            assertSame(graph.buildMeta(), buildMeta)
            listOf(presenterFactory, appPreferencesStore, featureFlagService, enterpriseService, pictureInPicturePresenter, audioFocus,
                consoleMessageLogger).forEach(::assertNotNull)
        }
        // The host's controller is the same object the graph's native call screen host returns, so
        // both share the call state.
        val controller = activity.host.getElementCallController() as DefaultElementCallController
        assertSame(graph.nativeCallScreenHost().getElementCallController(), controller)
        // With nothing else set, the controller starts maximised.
        assertTrue(controller.isMaximized.value)
        // Renders the activity's Compose content so that its semantics tree exists.
        activity.content.render()
        // false reads the unmerged semantics tree, so each text node stays separate; nodes without
        // a Text property give an empty list.
        val drawn = activity.content.semanticsOwners.flatMap { it.getAllSemanticsNodes(false) }
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        // Exactly these two texts, in this order, are drawn, and nothing else.
        assertEquals(listOf("Call", "native"), drawn)
    }

    @Test
    fun nodeFactoriesAndWorkerProvidersHoldEveryKey() {
        val nodes = graph.nodeFactories()
        // The parent graph holds 32 node factories; the QR-code test below relies on this count.
        assertEquals(32, nodes.size)
        assertTrue(RootFlowNode::class in nodes)
        nodes.values.forEach(::assertNotNull)
        // Exactly three worker classes are registered.
        assertEquals(setOf(FetchPendingNotificationsWorker::class, SearchBackfillWorker::class, VacuumDatabaseWorker::class),
            graph.workerProviders.keys)
        graph.workerProviders.keys.forEach {
            // Given the provider map, MetroWorkerFactory builds each worker from its class name,
            // and the result must be an instance of that class.
            assertTrue(it.isInstance(MetroWorkerFactory(graph.workerProviders).createWorker(RuntimeEnvironment.getApplication(),
                it.java.name, WorkerParameters(UUID.randomUUID()))))
        }
    }

    @Test
    fun presenterProvidersBuildTheirPresenters() {
        // Each provider, when invoked, must return an instance of the presenter class it is paired
        // with.
        mapOf(graph.rootPresenterProvider to RootPresenter::class, graph.bugReportPresenterProvider to BugReportPresenter::class,
            graph.defaultRageshakePreferencesPresenterProvider to DefaultRageshakePreferencesPresenter::class,
            graph.appDeveloperSettingsPresenterProvider to AppDeveloperSettingsPresenter::class,
            graph.chooseAccountProviderPresenterProvider to ChooseAccountProviderPresenter::class,
            graph.dependencyLicensesListPresenterProvider to DependencyLicensesListPresenter::class,
        ).forEach { (provider, type) -> assertTrue(type.isInstance(provider.invoke())) }
    }

    @Test
    fun theScreenTrackerReportsAPausedScreenToTheAnalyticsProvider() {
        val logs = mutableListOf<String>()
        // The tree records every log message, so the assertion below can look for the tracker's
        // output.
        Timber.plant(object : Timber.Tree() { override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logs += message } })
        val tracker = graph.defaultScreenTrackerProvider.invoke() as DefaultScreenTracker
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry.createUnsafe(this) }
        val scene = ImageComposeScene(10, 10)
        try {
            // Screen id 18 goes through the tracker taken from the graph, not one built by hand.
            scene.setContent { CompositionLocalProvider(LocalLifecycleOwner provides owner) { tracker.TrackScreen(18, 0, currentComposer as GapComposer) } }
            scene.render()
            owner.lifecycle.currentState = Lifecycle.State.RESUMED
            // No sleep comes before the pause, so the duration is near zero; only the log prefix
            // is checked.
            owner.lifecycle.currentState = Lifecycle.State.STARTED
        } finally {
            scene.close()
        }
        // uprootAll removes every planted tree, not just this one, so later tests start without
        // it.
        Timber.uprootAll()
        // The captured lines are the failure message, so a miss shows everything that was logged.
        assertTrue(logs.toString(), logs.any { it.startsWith("Screen 18 shown") })
    }

    @Test
    fun qrCodeLoginGraphGivesTheParentNodesAndItsOwn() {
        // create() gives a child graph for QR-code login that shares the parent's bindings.
        val qr = graph.create()
        val nodes = qr.nodeFactories()
        // 36 equals the parent's 32 plus the four QR-code nodes, which the two containsAll checks
        // confirm.
        assertEquals(36, nodes.size)
        assertTrue(nodes.keys.containsAll(graph.nodeFactories().keys))
        assertTrue(nodes.keys.containsAll(listOf(QrCodeConfirmationNode::class, QrCodeErrorNode::class, QrCodeIntroNode::class,
            QrCodeScanNode::class)))
        // The child graph itself implements QrCodeLoginBindings.
        val bindings = qr as QrCodeLoginBindings
        // Two calls return the same manager, so the child graph holds one instance of it.
        assertSame(bindings.qrCodeLoginManager(), bindings.qrCodeLoginManager())
    }

    @Test
    fun sessionGraphLambdaGivesTheUnifiedPushApiFactoryForId8AndElseTheAudioFocus() {
        // The class is built with the graph and an id; id 8 yields a DefaultUnifiedPushApiFactory.
        assertTrue(`AppGraph$Impl$SessionGraphImpl$$ExternalSyntheticLambda0`(graph, 8).invoke() is DefaultUnifiedPushApiFactory)
        // Id 5 yields a DefaultAudioFocus; no other ids are checked.
        assertTrue(`AppGraph$Impl$SessionGraphImpl$$ExternalSyntheticLambda0`(graph, 5).invoke() is DefaultAudioFocus)
    }
}
