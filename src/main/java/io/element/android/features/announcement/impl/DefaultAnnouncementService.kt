package io.element.android.features.announcement.impl

/** Built by the app graph from its dependencies. */
class DefaultAnnouncementService(preferenceDataStore: Any?, announcementStore: Any?)
