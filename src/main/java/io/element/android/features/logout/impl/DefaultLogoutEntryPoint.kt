package io.element.android.features.logout.impl

/** Built by the session graph; the screens that take it get it from there. */
class DefaultLogoutEntryPoint
