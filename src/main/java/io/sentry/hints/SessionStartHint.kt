package io.sentry.hints

/** The app's holder filed under Sentry's hint name: classId 25 stands for the call screen's console message logger. */
class SessionStartHint(val classId: Int)
