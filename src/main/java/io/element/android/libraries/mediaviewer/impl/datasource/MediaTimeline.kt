package io.element.android.libraries.mediaviewer.impl.datasource

/** The timeline a media gallery reads. */
interface MediaTimeline
