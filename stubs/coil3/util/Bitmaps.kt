// Stand-in for Coil's Android bitmap helpers (Coil's Android build is served only as AARs).
@file:JvmName("BitmapsKt")
package coil3.util

import android.graphics.Bitmap
import coil3.size.Size
import java.util.Collections

public interface HardwareBitmapService {
    public fun allowHardwareMainThread(size: Size): Boolean
    public fun allowHardwareWorkerThread(): Boolean
}

/** Allows or refuses hardware bitmaps on every thread alike. */
public class ImmutableHardwareBitmapService(private val allowHardware: Boolean) : HardwareBitmapService {
    override fun allowHardwareMainThread(size: Size): Boolean = allowHardware
    override fun allowHardwareWorkerThread(): Boolean = allowHardware
}

public val VALID_TRANSFORMATION_CONFIGS: Set<Bitmap.Config> = setOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)

public val Bitmap.Config.isHardware: Boolean get() = this == Bitmap.Config.HARDWARE

public fun <K, V> Map<K, V>.toImmutableMap(): Map<K, V> = Collections.unmodifiableMap(LinkedHashMap(this))
