package io.sentry.hints

/** The app's holder filed under Sentry's hint name: the notification receiver handler takes it as its action intent parser. */
class SessionEndHint
