/*
 * Provides a composable screen-tracking call and one factory class that builds many unrelated
 * objects from two providers. TrackScreen remembers a long state across recompositions and a
 * lifecycle callback built from the tracker, the screen value and that state, then hands the
 * callback to OnLifecycleEvent. When the composition gives back a restart scope, the call is
 * registered there with the same arguments so it can run again. MetroFactory fixes an integer
 * classId at construction, and its invoke switches on that id, taking the first constructor
 * argument from the analyticsService provider and the second from the systemClock provider,
 * whatever type those providers yield.
 */
package io.element.android.services.analytics.impl;

import android.content.Context;
import android.icu.text.MeasureFormat;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.ParcelableSnapshotMutableLongState;
import androidx.compose.runtime.ScopeUpdateScope;
import com.caverock.androidsvg.SVG;
import dev.zacsweers.metro.Provider;
import dev.zacsweers.metro.internal.DoubleCheck;
import dev.zacsweers.metro.internal.Factory;
import io.element.android.call.ui.CallTileLambda2;
import io.element.android.features.forward.impl.DefaultForwardEntryPoint;
import io.element.android.features.viewfolder.impl.file.DefaultFileSave;
import io.element.android.libraries.androidutils.filesize.AndroidFileSizeFormatter;
import io.element.android.libraries.androidutils.network.DefaultDnsResolver;
import io.element.android.libraries.core.coroutine.CoroutineDispatchers;
import io.element.android.libraries.core.meta.BuildMeta;
import io.element.android.libraries.dateformatter.impl.DateFormatters;
import io.element.android.libraries.dateformatter.impl.DefaultDurationFormatter;
import io.element.android.libraries.dateformatter.impl.DefaultLocaleChangeObserver;
import io.element.android.libraries.dateformatter.impl.LocalDateTimeProvider;
import io.element.android.libraries.dateformatter.impl.di.DefaultTimeZoneProvider;
import io.element.android.libraries.designsystem.utils.OnLifecycleEventKt;
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService;
import io.element.android.libraries.featureflag.impl.PreferencesFeatureFlagProvider;
import io.element.android.libraries.htmlrenderer.impl.DefaultHtmlMessageParser;
import io.element.android.libraries.indicator.impl.DefaultIndicatorService;
import io.element.android.libraries.matrix.api.MatrixClientProvider;
import io.element.android.libraries.matrix.api.permalink.PermalinkBuilder;
import io.element.android.libraries.matrix.impl.RustClientBuilderProvider;
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService;
import io.element.android.libraries.matrix.impl.paths.SessionPathsFactory;
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser;
import io.element.android.libraries.matrix.impl.verification.RustSessionVerificationService;
import io.element.android.libraries.mediaupload.impl.DefaultMediaOptimizationConfigProvider;
import io.element.android.libraries.mediaupload.impl.DefaultMediaOptimizationConfigProviderFactory;
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore;
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory;
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStore;
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory;
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager;
import io.element.android.libraries.push.impl.notifications.factories.DefaultNotificationCreator;
import io.element.android.libraries.push.impl.push.DefaultOnNotifiableEventReceived;
import io.element.android.libraries.push.impl.push.OpportunisticSyncTracker;
import io.element.android.libraries.push.impl.troubleshoot.PushProvidersTest;
import io.element.android.libraries.pushproviders.unifiedpush.SharedPreferencesUnifiedPushStore;
import io.element.android.libraries.pushproviders.unifiedpush.registration.EndpointRegistrationHandler;
import io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecret;
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore;
import io.element.android.libraries.ui.common.nodes.EmptyViewLambda;
import io.element.android.services.analytics.api.AnalyticsService;
import io.element.android.services.analytics.impl.watchers.DefaultAnalyticsColdStartWatcher;
import io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService;
import io.element.android.services.toolbox.api.sdk.BuildVersionSdkIntProvider;
import io.element.android.services.toolbox.api.systemclock.SystemClock;
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider;
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider;
import io.sentry.RequestDetails;
import io.sentry.SamplingContext;
import java.io.File;
import java.util.Locale;
import java.util.Set;
import kotlin.jvm.functions.Function2;
import kotlin.time.Clock;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.RequestBuilderHolder;

/**
 * Exposes the analytics service in a public final field; the lifecycle callback built in
 * TrackScreen captures this tracker instance, not the service alone.
 */
public final class DefaultScreenTracker {
    public final AnalyticsService analyticsService;

    public DefaultScreenTracker(AnalyticsService analyticsService, SystemClock clock) {
        this.analyticsService = analyticsService;
    }

    /**
     * Runs inside a restart group so the composition can skip it when nothing changed, or re-run
     * it alone. $changed carries the caller's change bits, and the same value is passed again on
     * restart.
     */
    public final void TrackScreen(int screen, int $changed, GapComposer $composer) {
        // Precondition: screen must be nonzero, since throw null raises a NullPointerException
        // before any group is started.
        if (screen == 0) {
            throw null;
        }
        $composer.startRestartGroup(278885971);
        // Bits 16 and 32 record whether this tracker changed. For example, with $changed 0 and a
        // changed tracker, $dirty is 32; with an unchanged tracker and $changed 2, $dirty is 18.
        int $dirty = ($composer.changed(this) ? 32 : 16) | $changed;
        // The body runs unless the masked bits equal exactly 18. Tracing the values above: 32 & 19
        // is 0, so the body runs; 18 & 19 is 18, so the composer may skip to the group end.
        if ($composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            // On first composition the remembered slot holds the Empty sentinel, so a long state
            // starting at 0 is created and stored; later passes read back the same state object.
            Object value = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (value == empty) {
                value = new ParcelableSnapshotMutableLongState(0L);
                $composer.updateRememberedValue(value);
            }
            // This state outlives recompositions and is shared with the callback, so values
            // written by the callback persist between lifecycle events.
            final ParcelableSnapshotMutableLongState lastResumeTime = (ParcelableSnapshotMutableLongState) value;
            // True only when bits 16, 32 and 64 together read exactly 32, the pattern set above
            // for a changed tracker. With $dirty 16, 112 & 16 is 16, so the old callback is kept.
            boolean thisChanged = (112 & $dirty) == 32;
            Object effect = $composer.rememberedValue();
            // The callback is rebuilt when the tracker changed or on first composition. It is not
            // rebuilt when only screen differs, because screen adds no bits to $dirty.
            if (thisChanged || effect == empty) {
                effect = new EmptyViewLambda(this, screen, lastResumeTime);
                $composer.updateRememberedValue(effect);
            }
            // OnLifecycleEvent receives the remembered callback with change flags 0.
            OnLifecycleEventKt.OnLifecycleEvent((Function2) effect, $composer, 0);
        } else {
            // Skipping leaves the previously remembered state and callback in place.
            $composer.skipToGroupEnd();
        }
        // A null scope means no restart is possible, so nothing is registered.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The registered lambda holds this tracker, screen and the original $changed, so a
            // restart repeats this call with identical inputs.
            endRestartGroup.updateScope(new CallTileLambda2(this, screen, $changed));
        }
    }

/**
 * Each instance creates exactly one kind of object, chosen by classId. Each invoke constructs a
 * new object and calls each provider it uses once.
 */
public static final class MetroFactory implements Factory<Object> {
    // Selects which of the merged bindings this factory creates.
    public final int classId;
    /**
     * Supplies the first constructor argument in every case, so its actual type depends on classId
     * (a Context, File, Set and more).
     */
    public final Provider analyticsService;
    /**
     * Supplies the second constructor argument in every case except 14, where it supplies the
     * third.
     */
    public final Provider systemClock;

    /**
     * Always sets classId to 14, which builds an SVG; the middle factory argument is not stored.
     */
    public MetroFactory(DoubleCheck analyticsService,
            DefaultForwardEntryPoint.MetroFactory factory, DoubleCheck systemClock) {
        this.classId = 14;
        this.analyticsService = analyticsService;
        this.systemClock = systemClock;
    }

    /**
     * General form: any classId outside 0 to 24 falls through to the default case.
     */
    public MetroFactory(Provider analyticsService, Provider systemClock, int classId) {
        this.classId = classId;
        this.analyticsService = analyticsService;
        this.systemClock = systemClock;
    }

    @Override
    public final Object invoke() {
        int classId = this.classId;
        Provider systemClock = this.systemClock;
        Provider analyticsService = this.analyticsService;
        // Java evaluates arguments left to right, so within one case the analyticsService provider
        // is invoked before systemClock.
        switch (classId) {
            case 0:
                return new DefaultScreenTracker((AnalyticsService) analyticsService.invoke(), (SystemClock) systemClock.invoke());
            case 1:
                return new DefaultFileSave((Context) analyticsService.invoke(), (CoroutineDispatchers) systemClock.invoke());
            case 2:
                return new AndroidFileSizeFormatter((Context) analyticsService.invoke(), (BuildVersionSdkIntProvider) systemClock.invoke());
            case 3:
                return new RequestDetails((LocalDateTimeProvider) analyticsService.invoke(), (DateFormatters) systemClock.invoke());
            case 4:
                return new SamplingContext((LocalDateTimeProvider) analyticsService.invoke(), (DateFormatters) systemClock.invoke());
            // The first provider yields a locale-change observer and the second a Locale. The new
            // formatter joins the observer's listeners before its MeasureFormat is set.
            case 5: {
                DefaultLocaleChangeObserver observer = (DefaultLocaleChangeObserver) analyticsService.invoke();
                Locale locale = (Locale) systemClock.invoke();
                DefaultDurationFormatter formatter = new DefaultDurationFormatter();
                observer.listeners.add(formatter);
                // WIDE selects the spelled-out unit form of MeasureFormat for the given locale.
                formatter.formatter = MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.WIDE);
                return formatter;
            }
            case 6:
                return new LocalDateTimeProvider((Clock) analyticsService.invoke(), (DefaultTimeZoneProvider) systemClock.invoke());
            case 7:
                return new SamplingContext((AndroidStringProvider) analyticsService.invoke(), (DefaultPermalinkParser) systemClock.invoke());
            case 8:
                return new PreferencesFeatureFlagProvider((BuildMeta) analyticsService.invoke(), (DefaultPreferencesDataStoreFactory) systemClock.invoke());
            case 9:
                return new DefaultHtmlMessageParser((DefaultPermalinkParser) analyticsService.invoke(), (PermalinkBuilder) systemClock.invoke());
            case 10:
                return new DefaultIndicatorService((RustSessionVerificationService) analyticsService.invoke(), (RustEncryptionService) systemClock.invoke());
            case 11:
                return new SamplingContext((BuildMeta) analyticsService.invoke(), (DefaultOAuthRedirectUrlProvider) systemClock.invoke());
            case 12:
                return new DefaultDnsResolver((RustClientBuilderProvider) analyticsService.invoke(), (CoroutineDispatchers) systemClock.invoke());
            case 13:
                return new SessionPathsFactory((File) analyticsService.invoke(), (File) systemClock.invoke());
            case 14:
                // Argument order here is BuildMeta from the first provider, a new
                // RequestBuilderHolder(13), AnalyticsService from the second provider, then the
                // constant 24.
                return new SVG((BuildMeta) analyticsService.invoke(), new RequestBuilderHolder(13), (AnalyticsService) systemClock.invoke(), 24);
            case 15:
                return new DefaultMediaOptimizationConfigProvider((DefaultSessionPreferencesStore) analyticsService.invoke(), (DefaultFeatureFlagService) systemClock.invoke());
            case 16:
                return new DefaultMediaOptimizationConfigProviderFactory((DefaultSessionPreferencesStoreFactory) analyticsService.invoke(), (DefaultFeatureFlagService) systemClock.invoke());
            case 17:
                return new DefaultAppPreferencesStore((BuildMeta) analyticsService.invoke(), (DefaultPreferencesDataStoreFactory) systemClock.invoke());
            case 18:
                return new SamplingContext((DatabaseSessionStore) analyticsService.invoke(), (MatrixClientProvider) systemClock.invoke());
            case 19:
                return new SamplingContext((AndroidStringProvider) analyticsService.invoke(), (DefaultNotificationCreator) systemClock.invoke());
            case 20:
                return new DefaultOnNotifiableEventReceived((DefaultNotificationDrawerManager) analyticsService.invoke(), (CoroutineScope) systemClock.invoke());
            case 21:
                return new OpportunisticSyncTracker((DefaultAppForegroundStateService) analyticsService.invoke(), (SystemClock) systemClock.invoke());
            case 22:
                return new PushProvidersTest((Set) analyticsService.invoke(), (AndroidStringProvider) systemClock.invoke());
            case 23:
                return new RequestDetails((Context) analyticsService.invoke(), (EndpointRegistrationHandler) systemClock.invoke());
            case 24:
                return new RequestDetails((DefaultPushClientSecret) analyticsService.invoke(), (SharedPreferencesUnifiedPushStore) systemClock.invoke());
            // Catches every unlisted id, including negative ones and values of 25 or more, and
            // builds the cold-start watcher from an AnalyticsService and a CoroutineScope.
            default:
                return new DefaultAnalyticsColdStartWatcher((AnalyticsService) analyticsService.invoke(), (CoroutineScope) systemClock.invoke());
        }
    }
}
}
