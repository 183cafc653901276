package io.sentry

/** The app's merged holder filed under Sentry's name: the graph builds its roles from the values given. */
class CombinedScopeView(vararg val values: Any?)
