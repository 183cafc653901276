/*
 * Stand-in for AndroidX Core's ActivityCompat (served only as an AAR). Called members only.
 */
package androidx.core.app

import android.app.Activity

object ActivityCompat {
    @JvmStatic
    fun shouldShowRequestPermissionRationale(activity: Activity, permission: String): Boolean =
        activity.shouldShowRequestPermissionRationale(permission)
}
