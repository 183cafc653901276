package io.element.android.appnav.loggedin

import kotlin.coroutines.Continuation

/**
 * Shrinker-merged suspend lambda: the fold step of the voice-message player's state. Given the
 * state so far and the latest (player state, internal state) pair, it keeps the internal state
 * once there is one.
 */
@Suppress("UNUSED_PARAMETER")
class `LoggedInPresenter$present$3$1$1`(val player: Any?, completion: Continuation<*>?, val classId: Int) :
    suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(state: Any?, value: Any?): Any? = (value as? Pair<*, *>)?.second ?: state
}
