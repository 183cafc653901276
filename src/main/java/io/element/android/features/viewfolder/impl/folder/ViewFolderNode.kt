package io.element.android.features.viewfolder.impl.folder

/** A navigation node of the app; the graph keys its node factory by this class. */
class ViewFolderNode
