// Stand-in for the extras keys of Coil's Android image requests (Coil's Android build is served
// only as AARs).
@file:JvmName("ImageRequests_androidKt")
package coil3.request

import android.graphics.Bitmap
import coil3.Extras

public val bitmapConfigKey: Extras.Key<Bitmap.Config> = Extras.Key(Bitmap.Config.ARGB_8888)
public val allowHardwareKey: Extras.Key<Boolean> = Extras.Key(true)
public val allowRgb565Key: Extras.Key<Boolean> = Extras.Key(false)
public val transformationsKey: Extras.Key<List<Any>> = Extras.Key(emptyList())
