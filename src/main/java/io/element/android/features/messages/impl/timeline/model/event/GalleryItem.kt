/*
 * A gallery entry, known here only by its file name.
 */
package io.element.android.features.messages.impl.timeline.model.event

class GalleryItem(val filename: String)
