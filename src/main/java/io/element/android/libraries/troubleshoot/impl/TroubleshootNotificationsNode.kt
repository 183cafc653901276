package io.element.android.libraries.troubleshoot.impl

/** A navigation node of the app; the graph keys its node factory by this class. */
class TroubleshootNotificationsNode
