package io.element.android.libraries.architecture

/** Data that is loaded asynchronously. */
sealed interface AsyncData<out T> {
    data object Uninitialized : AsyncData<Nothing>

    data object Loading : AsyncData<Nothing>

    /** The error, with the data loaded before it so that screens can still show it. */
    data class Failure<out T>(val error: Throwable, val prevData: T? = null) : AsyncData<T>

    data class Success<out T>(val data: T) : AsyncData<T>
}
