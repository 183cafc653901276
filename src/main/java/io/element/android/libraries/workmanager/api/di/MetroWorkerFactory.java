/*
 * Creates WorkManager workers from injected factories instead of by reflection on constructors.
 * createWorker turns the requested class name into a Kotlin class and looks up the factory entry
 * keyed by that class in the injected map. It then switches on the entry's classId to build one of
 * three worker types from the entry's delegate providers. A class with no map entry yields null,
 * leaving creation to WorkManager's default path. The map is set once at construction and only
 * read afterwards.
 */
package io.element.android.libraries.workmanager.api.di;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import io.element.android.appnav.session.SyncOrchestrator;
import io.element.android.features.ftue.impl.FtueFlowNode;
import io.element.android.features.home.impl.HomeFlowNode;
import io.element.android.features.networkmonitor.api.NetworkMonitor;
import io.element.android.libraries.matrix.api.MatrixClientProvider;
import io.element.android.libraries.matrix.impl.search.workmanager.SearchBackfillWorker;
import io.element.android.libraries.matrix.impl.workmanager.VacuumDatabaseWorker;
import io.element.android.libraries.push.api.push.FetchPushForegroundServiceManager;
import io.element.android.libraries.push.impl.history.PushHistoryService;
import io.element.android.libraries.push.impl.notifications.NotifiableEventResolver;
import io.element.android.libraries.push.impl.notifications.NotificationResultProcessor;
import io.element.android.libraries.push.impl.push.SyncOnNotifiableEvent;
import io.element.android.libraries.push.impl.workmanager.FetchPendingNotificationsWorker;
import io.element.android.services.analytics.api.AnalyticsService;
import io.element.android.services.toolbox.api.sdk.BuildVersionSdkIntProvider;
import io.element.android.services.toolbox.api.systemclock.SystemClock;

import java.util.Map;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class MetroWorkerFactory extends WorkerFactory {

    /**
     * Keys are KClass objects from Reflection.getOrCreateKotlinClass, not Class objects or names.
     * Every value must be a VacuumDatabaseWorker.Factory.Impl, or the cast during lookup throws
     * ClassCastException.
     */
    public final Map workerProviders;

    /**
     * The map reference is stored as given, so later changes by its owner are seen by
     * createWorker.
     */
    public MetroWorkerFactory(Map workerProviders) {
        this.workerProviders = workerProviders;
    }

    /**
     * appContext is not read; the context each worker receives comes from a provider of the
     * delegate factory.
     */
    @Override
    public final ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) throws ClassNotFoundException {
        // These getClass calls fail fast with NullPointerException on a null name or null
        // parameters, before any lookup.
        workerClassName.getClass();
        workerParameters.getClass();
        // Class.forName throws ClassNotFoundException, which this method declares, when the name
        // cannot be loaded. An unknown name therefore propagates as an exception instead of
        // returning null.
        KClass klass = Reflection.getOrCreateKotlinClass(Class.forName(workerClassName));
        VacuumDatabaseWorker.Factory.Impl workerFactory = (VacuumDatabaseWorker.Factory.Impl) this.workerProviders.get(klass);
        // A missing entry means this factory does not handle the class. Returning null lets
        // WorkManager fall back to its default worker creation.
        if (workerFactory != null) {
            CoroutineWorker worker;
            // Each worker kind is built from the providers held by its delegate factory
            switch (workerFactory.classId) {
                // The worker type depends on classId alone, not on workerClassName. An entry with
                // classId 0 always yields a VacuumDatabaseWorker, and any classId other than 0 or
                // 1 yields a FetchPendingNotificationsWorker.
                case 0:
                    workerParameters.getClass();
                    // The delegate must be a SyncOrchestrator.MetroFactory. Its provider fields
                    // are used by position, and the casts, not the field names, give each value's
                    // type: context, client provider, analytics service, then SDK version
                    // provider.
                    SyncOrchestrator.MetroFactory vacuumFactory = (SyncOrchestrator.MetroFactory) workerFactory.delegateFactory;
                    Context vacuumContext = (Context) vacuumFactory.appForegroundStateService.invoke();
                    MatrixClientProvider vacuumClientProvider = (MatrixClientProvider) vacuumFactory.networkMonitor.invoke();
                    AnalyticsService vacuumAnalyticsService = (AnalyticsService) vacuumFactory.dispatchers.invoke();
                    BuildVersionSdkIntProvider vacuumSdkIntProvider = (BuildVersionSdkIntProvider) vacuumFactory.analyticsService.invoke();
                    // All four values are null-checked before construction, so a missing binding
                    // fails here with NullPointerException.
                    vacuumContext.getClass();
                    vacuumClientProvider.getClass();
                    vacuumAnalyticsService.getClass();
                    vacuumSdkIntProvider.getClass();
                    worker = new VacuumDatabaseWorker(workerParameters, vacuumContext, vacuumClientProvider, vacuumAnalyticsService, vacuumSdkIntProvider);
                    break;
                case 1:
                    workerParameters.getClass();
                    // The backfill delegate is an FtueFlowNode.MetroFactory whose three providers
                    // supply the context, the client provider and a LifecycleOwner, in constructor
                    // order.
                    FtueFlowNode.MetroFactory backfillFactory = (FtueFlowNode.MetroFactory) workerFactory.delegateFactory;
                    Context backfillContext = (Context) backfillFactory.defaultFtueService.invoke();
                    MatrixClientProvider backfillClientProvider = (MatrixClientProvider) backfillFactory.analyticsEntryPoint.invoke();
                    LifecycleOwner lifecycleOwner = (LifecycleOwner) backfillFactory.lockScreenEntryPoint.invoke();
                    backfillContext.getClass();
                    backfillClientProvider.getClass();
                    lifecycleOwner.getClass();
                    worker = new SearchBackfillWorker(workerParameters, backfillContext, backfillClientProvider, lifecycleOwner);
                    break;
                default:
                    workerParameters.getClass();
                    // This worker takes ten injected values. Each provider is invoked once per
                    // createWorker call, so every worker receives whatever instances those
                    // providers return at that moment.
                    HomeFlowNode.MetroFactory notificationsFactory = (HomeFlowNode.MetroFactory) workerFactory.delegateFactory;
                    Context notificationsContext = (Context) notificationsFactory.matrixClient.invoke();
                    PushHistoryService pushHistoryService = (PushHistoryService) notificationsFactory.presenter.invoke();
                    NetworkMonitor networkMonitor = (NetworkMonitor) notificationsFactory.inviteFriendsUseCase.invoke();
                    NotifiableEventResolver notifiableEventResolver = (NotifiableEventResolver) notificationsFactory.analyticsService.invoke();
                    SyncOnNotifiableEvent syncOnNotifiableEvent = (SyncOnNotifiableEvent) notificationsFactory.acceptDeclineInviteView.invoke();
                    NotificationResultProcessor notificationResultProcessor = (NotificationResultProcessor) notificationsFactory.reportRoomEntryPoint.invoke();
                    AnalyticsService notificationsAnalyticsService = (AnalyticsService) notificationsFactory.declineInviteAndBlockUserEntryPoint.invoke();
                    SystemClock systemClock = (SystemClock) notificationsFactory.changeRoomMemberRolesEntryPoint.invoke();
                    FetchPushForegroundServiceManager foregroundServiceManager = (FetchPushForegroundServiceManager) notificationsFactory.leaveRoomRenderer.invoke();
                    BuildVersionSdkIntProvider notificationsSdkIntProvider = (BuildVersionSdkIntProvider) notificationsFactory.sessionCoroutineScope.invoke();
                    // Every value is null-checked before any is passed on, so a single null aborts
                    // creation with NullPointerException.
                    notificationsContext.getClass();
                    pushHistoryService.getClass();
                    networkMonitor.getClass();
                    notifiableEventResolver.getClass();
                    syncOnNotifiableEvent.getClass();
                    notificationResultProcessor.getClass();
                    notificationsAnalyticsService.getClass();
                    systemClock.getClass();
                    foregroundServiceManager.getClass();
                    notificationsSdkIntProvider.getClass();
                    worker = new FetchPendingNotificationsWorker(workerParameters, notificationsContext, pushHistoryService, networkMonitor, notifiableEventResolver,
                            syncOnNotifiableEvent, notificationResultProcessor, notificationsAnalyticsService, systemClock, foregroundServiceManager, notificationsSdkIntProvider);
                    break;
            }
            // worker is assigned on every switch path, including the default one, so a non-null
            // worker is returned whenever an entry was found.
            return worker;
        }
        return null;
    }
}
