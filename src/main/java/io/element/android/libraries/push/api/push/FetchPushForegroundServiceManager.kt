package io.element.android.libraries.push.api.push

/** Starts and stops the foreground service that fetches pushed events. */
interface FetchPushForegroundServiceManager
