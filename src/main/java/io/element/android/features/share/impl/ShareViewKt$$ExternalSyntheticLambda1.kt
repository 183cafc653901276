package io.element.android.features.share.impl

/** Shrinker-merged lambda: gives the value of the provider it holds when called. */
class `ShareViewKt$$ExternalSyntheticLambda1`(val classId: Int, private val provider: dev.zacsweers.metro.Provider<*>) : () -> Any? {
    override fun invoke(): Any? = provider.invoke()
}
