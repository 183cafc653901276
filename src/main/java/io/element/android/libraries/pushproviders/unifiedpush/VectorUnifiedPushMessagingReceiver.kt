/*
 * Injects its members when a broadcast arrives, using the graph on the application object.
 * onReceive does nothing else with the context or intent, so the members hold their injected
 * values only after the first onReceive call returns.
 */
package io.element.android.libraries.pushproviders.unifiedpush

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.element.android.libraries.push.api.push.FetchPushForegroundServiceManager
import io.element.android.libraries.push.impl.push.DefaultPushHandler
import io.element.android.libraries.pushproviders.unifiedpush.registration.EndpointRegistrationHandler
import io.element.android.x.ElementXApplication
import io.sentry.FeedbackApi
import io.sentry.SamplingContext
import kotlinx.coroutines.CoroutineScope
import okhttp3.DispatcherHolder
import okhttp3.RequestBuilderHolder

/** Receives the UnifiedPush distributor's messages and endpoint changes; the app graph injects its members. */
class VectorUnifiedPushMessagingReceiver : BroadcastReceiver() {
    /**
     * Every member below is lateinit and stays unset until onReceive has the graph fill it;
     * reading one before that throws UninitializedPropertyAccessException.
     */
    lateinit var pushParser: FeedbackApi
    lateinit var pushHandler: DefaultPushHandler
    lateinit var unifiedPushStore: SharedPreferencesUnifiedPushStore
    lateinit var unifiedPushGatewayResolver: DefaultUnifiedPushGatewayResolver
    lateinit var unifiedPushGatewayUrlResolver: SamplingContext
    lateinit var newGatewayHandler: DispatcherHolder
    lateinit var removedGatewayHandler: RequestBuilderHolder
    lateinit var endpointRegistrationHandler: EndpointRegistrationHandler
    lateinit var fetchPushForegroundServiceManager: FetchPushForegroundServiceManager
    lateinit var coroutineScope: CoroutineScope

    /**
     * The cast needs the application context to be an ElementXApplication; any other Application
     * class ends the call with a ClassCastException before injection.
     */
    override fun onReceive(context: Context, intent: Intent) = (context.applicationContext as ElementXApplication).appGraph.inject(this)
}
