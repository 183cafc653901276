package io.element.android.libraries.architecture

/** The static `create` of an R8-merged holder factory: it makes a holder of the providers it is given. */
open class ProviderHolders<T>(private val make: (Array<out Any?>) -> T) {
    fun create(vararg providers: Any?): T = make(providers)
}
