/*
 * Opens the call activity for a call and passes the call's three fields to it as intent extras.
 */
package io.element.android.features.call.impl

import android.content.Context
import android.content.Intent
import io.element.android.features.call.api.CallData
import io.element.android.features.call.impl.ui.ElementCallActivity

/** Built by the app graph from its dependencies. */
class DefaultElementCallEntryPoint(private val context: Any?, activeCallManager: Any?, nativeCallEntryPoint: Any?, featureFlagService: Any?, appCoroutineScope: Any?) {
    /** Opens the call screen for [callData]. */
    fun startCall(callData: CallData) {
        // The injected context is cast only here, so a value that is not a Context throws
        // ClassCastException.
        val context = context as Context
        // NEW_TASK lets a non-activity context start the activity.
        context.startActivity(
            Intent(context, ElementCallActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("sessionId", callData.sessionId).putExtra("roomId", callData.roomId).putExtra("audioOnly", callData.audioOnly)
        )
    }
}
