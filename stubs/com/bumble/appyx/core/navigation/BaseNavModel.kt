// Stand-in for Appyx's navigation model (the navigation library is served only as an AAR): elements with a key, a
// from- and a target state; operations change them, and the model keeps those on screen or not yet final.
package com.bumble.appyx.core.navigation

import coil3.network.NetworkFetcherLambda
import kotlinx.coroutines.flow.MutableStateFlow

data class NavKey<T>(val navTarget: T, val id: Int)

data class NavElement<T, S>(val key: NavKey<T>, val fromState: S, val targetState: S, val operation: Operation<T, S>?, val transitionHistory: List<Any?>)

interface Operation<T, S> {
    fun isApplicable(elements: List<NavElement<T, S>>): Boolean
    operator fun invoke(elements: List<NavElement<T, S>>): List<NavElement<T, S>>
}

fun interface OnScreenStateResolver<S> {
    fun isOnScreen(state: S): Boolean
}

/** [accept] hands the operation to the model's state update, which the app's merged lambda (id 9) holds. */
abstract class BaseNavModel<T, S>(val screenResolver: OnScreenStateResolver<S>, val finalStates: Set<S>, initial: List<NavElement<T, S>>) {
    val state = MutableStateFlow(initial)
    private val updateState = NetworkFetcherLambda(1, this, BaseNavModel::class.java, "updateState", "updateState(Lcom/bumble/appyx/core/navigation/Operation;)V", 0, 9)

    fun accept(operation: Operation<T, S>) {
        updateState(operation)
    }
}
