package io.element.android.libraries.architecture

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory

/** The static `create` of an R8-merged holder factory: it makes a holder of the providers it is given. */
open class ProviderHolders<T>(private val make: (Array<out Any?>) -> T) {
    fun create(vararg providers: Any?): T = make(providers)
}

/** The static `create` of an assisted factory's Impl: it wraps a new Impl over the delegate factory in an InstanceFactory. */
open class AssistedImpls<T : Any>(private val make: (Any) -> T) {
    fun create(delegateFactory: Any): InstanceFactory<T> = InstanceFactory(make(delegateFactory))
}

/** The static `create` of a presenter's Metro factory: a provider that makes a new presenter from what its collaborators' providers give. */
open class PresenterProviders<T>(private val make: (Array<out Any?>) -> T) {
    fun create(vararg providers: Provider<*>): Provider<T> = Provider { make(Array(providers.size) { providers[it].invoke() }) }
}
