package io.element.android.libraries.mediaviewer.impl.datasource

/** Makes the gallery's virtual items (date separators, loading indicators) with the date formatter. */
class VirtualItemFactory(dateFormatter: Any?)
