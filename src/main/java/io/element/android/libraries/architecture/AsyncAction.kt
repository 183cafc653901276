package io.element.android.libraries.architecture

/** The state of an action the user starts: not started yet, until it runs, and how it ended. */
sealed interface AsyncAction<out T> {
    data object Uninitialized : AsyncAction<Nothing>

    /** The action waits for the user to confirm it. */
    interface Confirming : AsyncAction<Nothing>

    data class Failure(val error: Throwable) : AsyncAction<Nothing>

    data class Success<out T>(val data: T) : AsyncAction<T>
}
