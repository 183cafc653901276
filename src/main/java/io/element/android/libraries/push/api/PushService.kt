package io.element.android.libraries.push.api

/** Registers the sessions for push with the chosen push provider. */
interface PushService
