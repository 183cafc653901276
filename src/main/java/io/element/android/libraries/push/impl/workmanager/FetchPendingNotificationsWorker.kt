package io.element.android.libraries.push.impl.workmanager

/** The background worker that fetches the pending notifications. */
class FetchPendingNotificationsWorker
