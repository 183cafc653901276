// Stand-in for AndroidX's API-28 helper (the webkit/core AARs are not on the class path): the one
// member the app calls.
package androidx.webkit.internal

import android.content.pm.PackageInfo

object ApiHelperForP {
    @JvmStatic
    fun getLongVersionCode(packageInfo: PackageInfo): Long = packageInfo.longVersionCode
}
