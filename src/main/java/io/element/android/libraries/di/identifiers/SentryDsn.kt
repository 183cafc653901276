package io.element.android.libraries.di.identifiers

/** The Sentry DSN the app is built with. */
class SentryDsn(@JvmField val value: String)
