package io.element.android.libraries.mediaviewer.impl.datasource

/** Built by the app graph from its dependencies. */
class TimelineMediaGalleryDataSource(room: Any?, mediaTimeline: Any?, timelineMediaItemsFactory: Any?, mediaItemsPostProcessor: Any?)
