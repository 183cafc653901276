package io.element.android.libraries.push.impl.notifications

/** Shows or drops the notifications of resolved events. */
interface NotificationResultProcessor
