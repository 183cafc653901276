package io.element.android.features.viewfolder.impl.model

/** A file or folder in the folder viewer. */
data class Item(val name: String, val path: String)
