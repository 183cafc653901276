package io.element.android.libraries.matrix.api.notification

/** What a call is meant to be. */
enum class CallIntent { AUDIO, VIDEO }
