package io.element.android.features.announcement.impl

/** The announcement shown over the whole screen, if any. */
data class AnnouncementState(val title: String, val onDismiss: () -> Unit = {})
