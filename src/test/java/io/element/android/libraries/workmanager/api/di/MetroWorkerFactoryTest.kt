/*
 * Checks that MetroWorkerFactory, given a map from worker classes to factories, builds each worker
 * from its class name and gives it the dependencies from its entry. Each entry is a
 * VacuumDatabaseWorker.Factory.Impl that wraps a generated factory whose providers return test
 * objects. That lets the test check by identity what each worker received. The second test covers
 * a loadable class with no entry and a name that cannot be loaded.
 */
package io.element.android.libraries.workmanager.api.di

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.WorkerParameters
import dev.zacsweers.metro.providerOf
import im.vector.app.features.analytics.plan.MobileScreen
import io.element.android.appnav.session.SyncOrchestrator
import io.element.android.features.ftue.impl.FtueFlowNode
import io.element.android.features.home.impl.HomeFlowNode
import io.element.android.features.share.impl.DefaultNetworkMonitor
import io.element.android.libraries.matrix.api.MatrixClient
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.impl.search.workmanager.SearchBackfillWorker
import io.element.android.libraries.matrix.impl.workmanager.VacuumDatabaseWorker
import io.element.android.libraries.push.api.push.FetchPushForegroundServiceManager
import io.element.android.libraries.push.impl.history.PushHistoryService
import io.element.android.libraries.push.impl.notifications.NotifiableEventResolver
import io.element.android.libraries.push.impl.notifications.NotificationResultProcessor
import io.element.android.libraries.push.impl.push.SyncOnNotifiableEvent
import io.element.android.libraries.push.impl.workmanager.FetchPendingNotificationsWorker
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.appnavstate.impl.DefaultBuildVersionSdkIntProvider
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MetroWorkerFactoryTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Returns a failure for every session. The tests only compare this object by identity.
     */
    private val clients = object : MatrixClientProvider {
        override suspend fun getOrRestore(sessionId: SessionId): Result<MatrixClient> = Result.failure(IllegalStateException())
    }
    private val analytics = object : AnalyticsService { override fun screen(screen: MobileScreen) = Unit }
    private val sdk = DefaultBuildVersionSdkIntProvider()
    /**
     * Entries are keyed by the worker class that is looked up by name. Each entry wraps a
     * different generated factory, with 0, 1 and 2 as the first argument.
     */
    private val factory = MetroWorkerFactory(mapOf(
        VacuumDatabaseWorker::class to VacuumDatabaseWorker.Factory.Impl(0, SyncOrchestrator.MetroFactory(
            providerOf(context), providerOf(clients), providerOf(analytics), providerOf(sdk))),
        SearchBackfillWorker::class to VacuumDatabaseWorker.Factory.Impl(1, FtueFlowNode.MetroFactory(
            providerOf(context), providerOf(clients), providerOf(ProcessLifecycleOwner.get()))),
        FetchPendingNotificationsWorker::class to VacuumDatabaseWorker.Factory.Impl(2, HomeFlowNode.MetroFactory(
            providerOf(context), providerOf(object : PushHistoryService {}), providerOf(DefaultNetworkMonitor(null, null)),
            providerOf(object : NotifiableEventResolver {}), providerOf(object : SyncOnNotifiableEvent {}),
            providerOf(object : NotificationResultProcessor {}), providerOf(analytics), providerOf(DefaultSystemClock()),
            providerOf(object : FetchPushForegroundServiceManager {}), providerOf(sdk))),
    ))
    /**
     * One set of parameters is shared so that the vacuum worker's copy can be checked by identity.
     */
    private val params = WorkerParameters(UUID.randomUUID())

    @Test
    fun createsEachWorkerByItsClassName() {
        val vacuum = factory.createWorker(context, VacuumDatabaseWorker::class.java.name, params) as VacuumDatabaseWorker
        // These identity checks show that the provided objects and the params reach the worker
        // unchanged.
        assertSame(clients, vacuum.matrixClientProvider)
        assertSame(sdk, vacuum.sdkIntProvider)
        assertSame(params, vacuum.workerParameters)
        val backfill = factory.createWorker(context, SearchBackfillWorker::class.java.name, params) as SearchBackfillWorker
        assertSame(ProcessLifecycleOwner.get(), backfill.lifecycleOwner)
        val fetch = factory.createWorker(context, FetchPendingNotificationsWorker::class.java.name, params) as FetchPendingNotificationsWorker
        // Ten providers feed this factory. The worker exposes nine services, and the last one is
        // the SDK provider.
        assertEquals(9, fetch.services.size)
        assertSame(sdk, fetch.services.last())
    }

    @Test
    fun givesNoWorkerForAClassWithoutFactoryAndThrowsForAnUnknownName() {
        // String can be loaded but has no entry in the map, so the factory returns null instead of
        // throwing.
        assertNull(factory.createWorker(context, String::class.java.name, params))
        // A name that cannot be loaded surfaces as ClassNotFoundException. The check compares the
        // exact class, so a subclass would fail it.
        val error = runCatching { factory.createWorker(context, "no.such.Worker", params) }.exceptionOrNull()
        assertEquals(ClassNotFoundException::class, error!!::class)
    }
}
