/*
 * Receives the decline action for a ringing call; each broadcast only asks the app graph to fill
 * the receiver's two members.
 */
package io.element.android.features.call.impl.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.x.ElementXApplication
import kotlinx.coroutines.CoroutineScope

/** Declines a ringing call from its notification; the app graph injects its members. */
class DeclineCallBroadcastReceiver : BroadcastReceiver() {
    /**
     * Both members are lateinit, so reading either before onReceive has injected throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activeCallManager: DefaultActiveCallManager
    lateinit var appCoroutineScope: CoroutineScope

    override fun onReceive(context: Context, intent: Intent) = (context.applicationContext as ElementXApplication).appGraph.inject(this)
}
