package androidx.compose.ui.node

import dev.zacsweers.metro.Provider

/**
 * The app's R8-merged factory that the shrinker filed as Compose's NodeChain, under a free name so that
 * Compose's own class stays usable. Through create it keeps the providers the configure-room presenter is built from.
 */
class NodeChainHolder(vararg val providers: Provider<*>) {
    companion object {
        @JvmStatic
        fun create(vararg providers: Provider<*>): NodeChainHolder = NodeChainHolder(*providers)
    }
}
