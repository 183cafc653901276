package io.element.android.libraries.push.impl.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.element.android.x.ElementXApplication
import org.maplibre.compose.map.MapStyleStateHolder

/** Receives the actions of the message notifications (reply, mark read, dismiss); the app graph injects its handler. */
class NotificationBroadcastReceiver : BroadcastReceiver() {
    lateinit var notificationBroadcastReceiverHandler: MapStyleStateHolder

    override fun onReceive(context: Context, intent: Intent) = (context.applicationContext as ElementXApplication).appGraph.inject(this)
}
