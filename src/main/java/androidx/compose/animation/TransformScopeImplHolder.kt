package androidx.compose.animation

import dev.zacsweers.metro.Provider

/**
 * The app's R8-merged factory that the shrinker filed as Compose's TransformScopeImpl, under a free name so
 * that Compose's own class stays usable. It keeps the providers the Rust Matrix client (nine) or the
 * onboarding presenter (eight, through create) is built from.
 */
class TransformScopeImplHolder(vararg val providers: Provider<*>) {
    companion object {
        @JvmStatic
        fun create(vararg providers: Provider<*>): TransformScopeImplHolder = TransformScopeImplHolder(*providers)
    }
}
