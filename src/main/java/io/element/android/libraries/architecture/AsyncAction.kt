package io.element.android.libraries.architecture

/** The state of an action the user starts: not started yet, until it runs. */
sealed interface AsyncAction<out T> {
    data object Uninitialized : AsyncAction<Nothing>

    /** The action waits for the user to confirm it. */
    interface Confirming : AsyncAction<Nothing>
}
