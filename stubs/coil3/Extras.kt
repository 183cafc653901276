// Stand-in for Coil's Extras and getExtra (Coil's Android build is served only as AARs): typed
// values that a request carries, each key with its default.
package coil3

import coil3.request.ImageRequest
import coil3.request.Options

public class Extras(public val data: Map<Key<*>, Any>) {
    public class Key<T>(public val default: T)

    @Suppress("UNCHECKED_CAST")
    public operator fun <T> get(key: Key<T>): T? = data[key] as T?

    public companion object {
        public val EMPTY: Extras = Extras(emptyMap())
    }
}

public fun <T> ImageRequest.getExtra(key: Extras.Key<T>): T = extras[key] ?: defaults.extras[key] ?: key.default

public fun <T> Options.getExtra(key: Extras.Key<T>): T = extras[key] ?: key.default
