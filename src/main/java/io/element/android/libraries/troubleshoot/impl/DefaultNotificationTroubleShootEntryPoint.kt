package io.element.android.libraries.troubleshoot.impl

/** Built by the session graph; the screens that take it get it from there. */
class DefaultNotificationTroubleShootEntryPoint
