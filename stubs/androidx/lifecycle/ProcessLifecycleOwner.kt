// Stand-in for androidx.lifecycle:lifecycle-process (served only as an AAR): the lifecycle owner of the
// whole app process. Its lifecycle is a real LifecycleRegistry, moved to CREATED when first asked for.
package androidx.lifecycle

class ProcessLifecycleOwner private constructor() : LifecycleOwner {
    private val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.CREATED }

    override val lifecycle: Lifecycle get() = registry

    companion object {
        private val instance by lazy { ProcessLifecycleOwner() }

        @JvmStatic
        fun get(): LifecycleOwner = instance
    }
}
