// Stand-in for the UnifiedPush connector library (not served here): it keeps the chosen
// distributor and asks that distributor, by a broadcast, to register an instance of this app.
package org.unifiedpush.android.connector

import android.content.Context
import android.content.Intent
import org.unifiedpush.android.connector.keys.KeyManager
import java.util.UUID

public object UnifiedPush {
    public const val PREF_MASTER: String = "unifiedpush.connector"
    public const val PREF_DISTRIBUTOR: String = "unifiedpush.distributor"
    public const val ACTION_REGISTER: String = "org.unifiedpush.android.distributor.REGISTER"

    @JvmStatic
    public fun saveDistributor(context: Context, distributor: String) {
        context.getSharedPreferences(PREF_MASTER, Context.MODE_PRIVATE).edit().putString(PREF_DISTRIBUTOR, distributor).apply()
    }

    /** Sends the register request to the saved distributor; without one, nothing is sent. */
    @JvmStatic
    public fun register(context: Context, instance: String, messageForDistributor: String?, vapid: String?, keyManager: KeyManager) {
        val prefs = context.getSharedPreferences(PREF_MASTER, Context.MODE_PRIVATE)
        val distributor = prefs.getString(PREF_DISTRIBUTOR, null) ?: return
        val token = prefs.getString("$instance/token", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("$instance/token", it).apply()
        }
        context.sendBroadcast(
            Intent(ACTION_REGISTER).setPackage(distributor)
                .putExtra("token", token)
                .putExtra("application", context.packageName)
                .putExtra("message", messageForDistributor)
                .putExtra("vapid", vapid)
        )
    }
}
