package io.element.android.libraries.designsystem.utils.snackbar

/** Queues the snackbar messages the screens show; one is shared app-wide. */
class SnackbarDispatcher
