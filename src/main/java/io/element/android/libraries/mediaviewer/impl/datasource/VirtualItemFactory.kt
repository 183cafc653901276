package io.element.android.libraries.mediaviewer.impl.datasource

/** Makes the gallery's virtual items (date separators, loading indicators). */
class VirtualItemFactory
