package io.element.android.libraries.push.impl.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.element.android.libraries.push.impl.troubleshoot.NotificationClickHandler
import io.element.android.x.ElementXApplication

/** Receives the click on the troubleshooting test notification; the app graph injects its handler. */
class TestNotificationReceiver : BroadcastReceiver() {
    lateinit var notificationClickHandler: NotificationClickHandler

    override fun onReceive(context: Context, intent: Intent) = (context.applicationContext as ElementXApplication).appGraph.inject(this)
}
