// Stand-in for Appyx's back stack and its push and replace operations (served only as an AAR).
package com.bumble.appyx.navmodel.backstack.operation

import com.bumble.appyx.core.navigation.BaseNavModel
import com.bumble.appyx.core.navigation.NavElement
import com.bumble.appyx.core.navigation.NavKey
import com.bumble.appyx.core.navigation.Operation

enum class BackStackState { CREATED, ACTIVE, STASHED, DESTROYED }

class BackStack<T>(initial: T) : BaseNavModel<T, BackStackState>(
    { it == BackStackState.ACTIVE }, setOf(BackStackState.DESTROYED),
    listOf(NavElement(NavKey(initial, 0), BackStackState.ACTIVE, BackStackState.ACTIVE, null, emptyList())),
) {
    /** The targets on the stack, bottom first. */
    val navTargets get() = state.value.map { it.key.navTarget }
}

/** Puts [target] on top; the active one is stashed (push) or destroyed (replace). */
private class Add<T>(private val target: T, private val previous: BackStackState) : Operation<T, BackStackState> {
    override fun isApplicable(elements: List<NavElement<T, BackStackState>>) = true
    override fun invoke(elements: List<NavElement<T, BackStackState>>) = elements.map {
        if (it.targetState == BackStackState.ACTIVE) it.copy(fromState = it.targetState, targetState = previous, operation = this) else it
    } + NavElement(NavKey(target, elements.size), BackStackState.CREATED, BackStackState.ACTIVE, this, emptyList())
}

fun <T> BackStack<T>.push(target: T) = accept(Add(target, BackStackState.STASHED))

fun <T> BackStack<T>.replace(target: T) = accept(Add(target, BackStackState.DESTROYED))
