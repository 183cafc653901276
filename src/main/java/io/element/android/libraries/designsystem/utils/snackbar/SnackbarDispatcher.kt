package io.element.android.libraries.designsystem.utils.snackbar

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** A message for the snackbar: the string resource it shows. */
data class SnackbarMessage(val messageResId: Int)

/** Queues the snackbar messages the screens show; one is shared app-wide. */
class SnackbarDispatcher {
    private val messages = MutableStateFlow<List<SnackbarMessage>>(emptyList())

    /** The messages waiting to be shown, oldest first. */
    val queue: StateFlow<List<SnackbarMessage>> = messages

    fun post(message: SnackbarMessage) = messages.update { it + message }
}
