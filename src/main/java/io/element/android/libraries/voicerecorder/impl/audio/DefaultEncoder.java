/*
 * Provides one Metro factory class that builds nine different bindings plus a default, chosen by
 * an integer classId. Each invoke call asks the single wrapped provider for one dependency and
 * null-checks it. It then constructs a new result object, in most cases by wrapping that
 * dependency. Cases 6 and 7 instead create named preference data stores and keys from a store
 * factory. No state is kept between calls, and every branch allocates with new, so each invoke
 * returns a fresh instance.
 */
package io.element.android.libraries.voicerecorder.impl.audio;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferenceDataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.webkit.internal.AssetHelper;

import dev.zacsweers.metro.Provider;
import dev.zacsweers.metro.internal.Factory;

import io.element.android.libraries.network.RetrofitFactory;
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory;
import io.element.android.libraries.push.impl.store.DefaultPushDataStore;
import io.element.android.libraries.pushproviders.unifiedpush.UnifiedPushRemovedGatewayThrottler;
import io.element.android.libraries.pushstore.impl.clientsecret.DataStorePushClientSecretStore;
import io.element.android.services.analytics.impl.store.DefaultAnalyticsStore$special$$inlined$map$1;
import io.element.android.services.apperror.impl.DefaultAppErrorStateService;
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider;
import io.sentry.FeedbackApi;
import io.sentry.SamplingContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import okhttp3.RequestBuilderHolder;

/** The graph names the voice-message encoder only for its merged factory. */
public final class DefaultEncoder {
/**
 * One factory class serves several bindings. classId picks what invoke builds, and each branch
 * casts provider's result to its own expected type, so pairing a classId with the wrong provider
 * fails with ClassCastException.
 */
public static final class MetroFactory implements Factory {
    // Selects which binding this shared factory class produces
    public final int classId;
    /**
     * Single upstream dependency source; invoke calls it once per build and keeps nothing it
     * returns.
     */
    public final Provider provider;

    /**
     * Arguments arrive provider first and classId second, the reverse of the field order. classId
     * is not range-checked here, and out-of-range values reach the default branch.
     */
    public MetroFactory(Provider provider, int classId) {
        this.classId = classId;
        this.provider = provider;
    }

    @Override // dev.zacsweers.metro.Provider
    public final Object invoke() {
        // Each case reads provider and calls getClass only to throw NullPointerException on a null
        // value, then builds its result. For example, classId 4 with a provider yielding a
        // CoroutineScope returns a new UnifiedPushRemovedGatewayThrottler around that scope.
        switch (classId) {
            case 0:
                AudioConfig audioConfig = (AudioConfig) provider.invoke();
                audioConfig.getClass();
                return new FeedbackApi(19, false);
            case 1:
                DefaultPushDataStore defaultPushDataStore = (DefaultPushDataStore) provider.invoke();
                defaultPushDataStore.getClass();
                // Cases 1 and 2 return the same type and differ only in the leading number and the
                // dependency stored with it.
                return new FeedbackApi(13, defaultPushDataStore);
            case 2:
                RetrofitFactory retrofitFactory = (RetrofitFactory) provider.invoke();
                retrofitFactory.getClass();
                return new FeedbackApi(14, retrofitFactory);
            case 3:
                Context context = (Context) provider.invoke();
                context.getClass();
                // The char argument is the zero character both here and in the default branch, so
                // the two build their AssetHelper the same way.
                return new AssetHelper(context, '\0');
            case 4:
                CoroutineScope coroutineScope = (CoroutineScope) provider.invoke();
                coroutineScope.getClass();
                return new UnifiedPushRemovedGatewayThrottler(coroutineScope);
            case 5:
                DefaultPreferencesDataStoreFactory clientSecretStoreFactory = (DefaultPreferencesDataStoreFactory) provider.invoke();
                clientSecretStoreFactory.getClass();
                return new DataStorePushClientSecretStore(clientSecretStoreFactory);
            case 6:
                DefaultPreferencesDataStoreFactory playerStoreFactory = (DefaultPreferencesDataStoreFactory) provider.invoke();
                playerStoreFactory.getClass();
                // The data store is created under the name elementx_voice_player. The result
                // carries that store in transactionContext and the playback_speed_index key in
                // sampleRand.
                SamplingContext samplingContext = new SamplingContext();
                samplingContext.transactionContext = playerStoreFactory.create("elementx_voice_player");
                samplingContext.sampleRand = new Preferences.Key("playback_speed_index");
                return samplingContext;
            case 7:
                DefaultPreferencesDataStoreFactory analyticsStoreFactory = (DefaultPreferencesDataStoreFactory) provider.invoke();
                analyticsStoreFactory.getClass();
                // Keys go into url and method first, then the vector_analytics store goes into
                // headers, and only after that are body and tags built. Each of those maps the
                // store's data flow and is handed builder itself, with selector 0 or 1.
                RequestBuilderHolder builder = new RequestBuilderHolder();
                builder.url = new Preferences.Key("user_consent");
                builder.method = new Preferences.Key("did_ask_user_consent");
                new Preferences.Key("analytics_id");
                // The cast requires the factory's result to be a PreferenceDataStore; its delegate
                // is the DataStore whose data flows feed body and tags.
                PreferenceDataStore preferenceDataStore = (PreferenceDataStore) (builder.headers = analyticsStoreFactory.create("vector_analytics"));
                DataStore dataStore = preferenceDataStore.delegate;
                Flow data = dataStore.getData();
                // distinctUntilChanged suppresses a value equal to the one before it, so
                // collectors see only actual changes in the mapped result.
                builder.body = FlowKt.distinctUntilChanged(new DefaultAnalyticsStore$special$$inlined$map$1(data, builder, 0));
                Flow tagsData = dataStore.getData();
                builder.tags = FlowKt.distinctUntilChanged(new DefaultAnalyticsStore$special$$inlined$map$1(tagsData, builder, 1));
                dataStore.getData();
                return builder;
            case 8:
                AndroidStringProvider androidStringProvider = (AndroidStringProvider) provider.invoke();
                androidStringProvider.getClass();
                return new DefaultAppErrorStateService(androidStringProvider);
            // Every classId outside 0 to 8, including negative ones, lands here and behaves like
            // case 3.
            default:
                Context defaultContext = (Context) provider.invoke();
                defaultContext.getClass();
                return new AssetHelper(defaultContext, '\0');
        }
    }
}
}
