package io.element.android.libraries.core.coroutine

import kotlinx.coroutines.CoroutineDispatcher

/** The coroutine dispatchers the app runs its work on. */
data class CoroutineDispatchers(
    val io: CoroutineDispatcher,
    val computation: CoroutineDispatcher,
    val main: CoroutineDispatcher,
)
