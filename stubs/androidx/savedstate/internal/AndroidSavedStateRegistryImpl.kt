// Stand-in for the Android build of androidx.savedstate's SavedStateRegistryImpl (the Android
// savedstate is served only as an AAR, and the desktop class of that name keeps Bundle out and its
// fields private): the registry state that a controller restores and saves.
package androidx.savedstate.internal

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner

public class AndroidSavedStateRegistryImpl(public val owner: LifecycleOwner) {
    public fun interface SavedStateProvider {
        public fun saveState(): Bundle
    }

    public val lock: Any = Any()
    public val keyToProviders: MutableMap<String, SavedStateProvider> = LinkedHashMap()
    public var attached: Boolean = false
    public var isRestored: Boolean = false
    public var restoredState: Bundle? = null

    public fun performAttach() {
        check(owner.lifecycle.currentState == androidx.lifecycle.Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        check(!attached) { "SavedStateRegistry was already attached." }
        attached = true
    }
}
