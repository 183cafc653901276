// Stand-in for androidx.core's bundleOf (core-ktx is served only as an AAR).
@file:JvmName("BundleKt")
package androidx.core.os

import android.os.Bundle

public fun bundleOf(): Bundle = Bundle()
