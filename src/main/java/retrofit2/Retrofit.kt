package retrofit2

/**
 * The app's voice-message composer player, which the shrinker filed under Retrofit's name (Retrofit
 * itself is not on the class path): the media player, its coroutine scope, its internal state flow
 * and the state flow derived from them.
 */
class Retrofit {
    @JvmField var player: Any? = null
    @JvmField var scope: Any? = null
    @JvmField var mutableState: Any? = null
    @JvmField var state: Any? = null

    companion object {
        /** The merged static create filed on this class: it keeps the providers of the incoming verification presenter. */
        @JvmStatic
        fun create(vararg providers: dev.zacsweers.metro.Provider<*>): List<dev.zacsweers.metro.Provider<*>> = providers.toList()
    }
}
