/*
 * Holds an AndroidStringProvider for redirect URLs, plus a shared MetroFactory whose integer id
 * picks one of eighteen build recipes. Ids 0 to 16 each have a case, and any other id uses the
 * default branch. Every recipe casts the single wrapped provider to an expected factory type,
 * invokes it, and wraps the result in a newly built object, so the id and the provider's type must
 * be chosen together. Factories chain by wrapping one another: an id 0 factory wrapping a
 * default-branch one turns Resources into an AndroidStringProvider and then into a redirect URL
 * provider.
 */
package io.element.android.x.oidc;

import android.content.res.Resources;

import androidx.datastore.preferences.core.PreferenceDataStore;

import coil3.request.OneShotDisposable;

import com.abovevacant.epitaph.core.Cause;

import dev.zacsweers.metro.Provider;
import dev.zacsweers.metro.internal.DoubleCheck;
import dev.zacsweers.metro.internal.Factory;

import io.element.android.appnav.intent.DefaultPermalinkSessionResolver;
import io.element.android.appnav.intent.IntentResolver;
import io.element.android.features.forward.impl.DefaultForwardEntryPoint;
import io.element.android.features.knockrequests.impl.banner.DefaultKnockRequestsBannerRenderer;
import io.element.android.features.licenses.impl.list.DependencyLicensesListPresenter;
import io.element.android.features.logout.impl.DefaultLogoutUseCase;
import io.element.android.features.messages.impl.link.LinkPresenter;
import io.element.android.features.messages.impl.timeline.DefaultHtmlConverterProvider;
import io.element.android.features.migration.impl.MigrationPresenter;
import io.element.android.features.migration.impl.migrations.AppMigration01;
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsPresenter;
import io.element.android.features.preferences.impl.labs.LabsPresenter;
import io.element.android.features.rageshake.impl.logs.DefaultLogFilesRemover;
import io.element.android.features.share.impl.DefaultOnSharedData;
import io.element.android.features.signedout.impl.SignedOutPresenter;
import io.element.android.libraries.androidutils.network.DefaultDnsResolver;
import io.element.android.libraries.architecture.Presenter;
import io.element.android.libraries.dateformatter.impl.DateFormatters;
import io.element.android.libraries.dateformatter.impl.DefaultLocaleChangeObserver;
import io.element.android.libraries.dateformatter.impl.di.DefaultTimeZoneProvider;
import io.element.android.libraries.featureflag.impl.PreferencesFeatureFlagProvider;
import io.element.android.libraries.matrix.impl.mxc.DefaultMxcTools;
import io.element.android.libraries.mediaupload.impl.ImageCompressor;
import io.element.android.libraries.mediaviewer.impl.datasource.VirtualItemFactory;
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser;
import io.element.android.libraries.push.impl.push.DefaultMutableBatteryOptimizationStore;
import io.element.android.libraries.push.impl.pushgateway.DefaultPushGatewayNotifyRequest;
import io.element.android.libraries.push.impl.pushgateway.PushGatewayNotifyRequest;
import io.element.android.libraries.push.impl.store.DefaultPushDataStore;
import io.element.android.libraries.pushstore.impl.clientsecret.DataStorePushClientSecretStore;
import io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecret;
import io.element.android.libraries.textcomposer.mentions.MentionSpanProvider;
import io.element.android.libraries.voicerecorder.impl.audio.DefaultEncoder;
import io.element.android.services.analytics.impl.DefaultScreenTracker;
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider;
import io.element.android.x.di.AppBindingContainer;
import io.sentry.FeedbackApi;

import java.util.Locale;

import kotlin.collections.builders.SetBuilder;
import kotlin.collections.SetsKt;
import kotlin.time.Clock;

import io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecretFactory;

/** Gives the URL the OAuth login redirects back to, from the app's strings. */
public final class DefaultOAuthRedirectUrlProvider {
    /**
     * The provider's only state; it is set once and never replaced.
     */
    public final AndroidStringProvider stringProvider;

    public DefaultOAuthRedirectUrlProvider(AndroidStringProvider stringProvider) {
        this.stringProvider = stringProvider;
    }

/**
 * Each instance is fixed to one recipe, and invoke re-runs that recipe on every call, calling the
 * upstream provider again and caching nothing itself.
 */
public static final class MetroFactory implements Factory<Object> {
    /**
     * Chooses the switch branch in invoke; being final, a factory never changes recipe.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * Despite its name, holds whatever upstream provider the chosen branch expects, from another
     * factory to a Resources provider or a DoubleCheck.
     */
    public final Provider stringProvider;

    // Always builds the push client secret (variant 16); the first argument is not used
    public MetroFactory(DefaultMxcTools.MetroFactory factory, DefaultEncoder.MetroFactory stringProvider) {
        this.$r8$classId = 16;
        this.stringProvider = stringProvider;
    }

    /**
     * General constructor: the caller must pair id i with a provider of the type that branch casts
     * to, or invoke fails with ClassCastException.
     */
    public MetroFactory(Provider provider, int i) {
        this.$r8$classId = i;
        this.stringProvider = provider;
    }

    @Override // dev.zacsweers.metro.Provider
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // Expects the wrapped factory to yield an AndroidStringProvider, which the default
                // branch of another instance produces.
                Object invoke = ((DefaultOAuthRedirectUrlProvider.MetroFactory) this.stringProvider).invoke();
                return new DefaultOAuthRedirectUrlProvider((AndroidStringProvider) invoke);
            case 1:
                // Cases 1 and 6 cast to the same factory class but expect a PreferenceDataStore
                // and a VirtualItemFactory, so the wrapped factory's own configuration, not its
                // class, decides the result type; cases 2, 7 and 8, cases 9 and 12, and cases 14
                // and 16 share classes the same way.
                Object invoke2 = ((DefaultPermalinkSessionResolver.MetroFactory) this.stringProvider).invoke();
                return new MigrationPresenter(1, (PreferenceDataStore) invoke2);
            case 2:
                Object invoke3 = ((DefaultLogoutUseCase.MetroFactory) this.stringProvider).invoke();
                return new DefaultKnockRequestsBannerRenderer((SignedOutPresenter) invoke3);
            case 3:
                Object invoke4 = ((DefaultOnSharedData.MetroFactory) this.stringProvider).invoke();
                return new DependencyLicensesListPresenter((ImageCompressor) invoke4);
            case 4:
                Object invoke5 = ((DefaultForwardEntryPoint.MetroFactory) this.stringProvider).invoke();
                return new LinkPresenter((Cause) invoke5);
            case 5:
                Object invoke6 = ((LabsPresenter.MetroFactory) this.stringProvider).invoke();
                return new DefaultHtmlConverterProvider((MentionSpanProvider) invoke6);
            case 6:
                Object invoke7 = ((DefaultPermalinkSessionResolver.MetroFactory) this.stringProvider).invoke();
                return new OneShotDisposable(26, (VirtualItemFactory) invoke7);
            case 7:
                Object invoke8 = ((DefaultLogoutUseCase.MetroFactory) this.stringProvider).invoke();
                return new AppMigration01((DefaultLogFilesRemover) invoke8);
            case 8:
                Object invoke9 = ((DefaultLogoutUseCase.MetroFactory) this.stringProvider).invoke();
                return new AnalyticsSettingsPresenter((Presenter) invoke9);
            case 9:
                Object invoke10 = ((DefaultOAuthUrlParser.MetroFactory) this.stringProvider).invoke();
                return new FeedbackApi(4, (DefaultDnsResolver) invoke10);
            case 10:
                // The locale observer is read through DoubleCheck.getValue rather than invoke; the
                // time zone provider is new each time, and Locale.getDefault is read on each
                // invoke, so each DateFormatters gets the default locale current at its creation.
                Object value = ((DoubleCheck) this.stringProvider).getValue();
                DefaultLocaleChangeObserver defaultLocaleChangeObserver = (DefaultLocaleChangeObserver) value;
                DefaultTimeZoneProvider timeZoneProvider = new DefaultTimeZoneProvider();
                Locale locale = Locale.getDefault();
                return new DateFormatters(defaultLocaleChangeObserver, Clock.System.INSTANCE, timeZoneProvider, locale);
            case 11:
                Object invoke11 = ((DefaultScreenTracker.MetroFactory) this.stringProvider).invoke();
                // Builds a one-element set holding the feature flag provider; SetsKt.build
                // finishes the builder into a read-only set.
                SetBuilder setBuilder = new SetBuilder();
                setBuilder.add((PreferencesFeatureFlagProvider) invoke11);
                return SetsKt.build(setBuilder);
            case 12:
                Object invoke12 = ((DefaultOAuthUrlParser.MetroFactory) this.stringProvider).invoke();
                return new FeedbackApi(10, (FeedbackApi) invoke12);
            case 13:
                Object invoke13 = ((IntentResolver.MetroFactory) this.stringProvider).invoke();
                return new DefaultMutableBatteryOptimizationStore((DefaultPushDataStore) invoke13);
            case 14:
                Object invoke14 = ((DefaultEncoder.MetroFactory) this.stringProvider).invoke();
                return new DefaultPushGatewayNotifyRequest((FeedbackApi) invoke14);
            case 15:
                Object invoke15 = ((DefaultOAuthRedirectUrlProvider.MetroFactory) this.stringProvider).invoke();
                // Also casts to this factory class but expects a PushGatewayNotifyRequest, so the
                // wrapped instance must use an id whose result has that type, not id 0 or the
                // default.
                return new FeedbackApi(15, (PushGatewayNotifyRequest) invoke15);
            case 16:
                // A fresh secret factory is created on every invoke alongside the store.
                DefaultPushClientSecretFactory secretFactory = new DefaultPushClientSecretFactory();
                Object invoke16 = ((DefaultEncoder.MetroFactory) this.stringProvider).invoke();
                return new DefaultPushClientSecret(secretFactory, (DataStorePushClientSecretStore) invoke16);
            // Reached for any id outside 0 to 16, including negative ones; the wrapped provider
            // must supply Resources.
            default:
                Object invoke17 = ((AppBindingContainer.ProvidesResourcesMetroFactory) this.stringProvider).invoke();
                return new AndroidStringProvider((Resources) invoke17);
        }
    }
}
}
