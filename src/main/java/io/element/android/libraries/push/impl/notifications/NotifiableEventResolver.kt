package io.element.android.libraries.push.impl.notifications

/** Resolves a pushed event into what the notification shows. */
interface NotifiableEventResolver
