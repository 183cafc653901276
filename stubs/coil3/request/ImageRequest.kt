// Stand-in for Coil's ImageRequest and Options on Android (Coil's Android build is served only as
// AARs): the resolved values of one image request.
package coil3.request

import android.content.Context
import coil3.Extras
import coil3.size.Precision
import coil3.size.Scale
import coil3.size.Size
import coil3.target.Target
import okio.FileSystem

/**
 * Coil builds an ImageRequest through ImageRequest.Builder and keeps the data to load; this stub
 * takes its fields directly and has no data.
 */
public enum class CachePolicy { ENABLED, READ_ONLY, WRITE_ONLY, DISABLED }

public class ImageRequest(
    public val context: Context,
    public val target: Target? = null,
    public val extras: Extras = Extras.EMPTY,
    public val defaults: Defaults = Defaults(),
    public val scale: Scale = Scale.FIT,
    public val precision: Precision = Precision.EXACT,
    public val fileSystem: FileSystem = FileSystem.SYSTEM,
    public val memoryCachePolicy: CachePolicy = CachePolicy.ENABLED,
    public val diskCachePolicy: CachePolicy = CachePolicy.ENABLED,
    public val networkCachePolicy: CachePolicy = CachePolicy.ENABLED,
    public val diskCacheKey: String? = null,
) {
    public class Defaults(public val extras: Extras = Extras.EMPTY)
}

public class Options(
    public val context: Context,
    public val size: Size,
    public val scale: Scale,
    public val precision: Precision,
    public val diskCacheKey: String?,
    public val fileSystem: FileSystem,
    public val memoryCachePolicy: CachePolicy,
    public val diskCachePolicy: CachePolicy,
    public val networkCachePolicy: CachePolicy,
    public val extras: Extras,
)
