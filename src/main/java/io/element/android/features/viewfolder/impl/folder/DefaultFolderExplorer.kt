package io.element.android.features.viewfolder.impl.folder

/** Built by the app graph from its dependencies. */
class DefaultFolderExplorer(fileSizeFormatter: Any?, dispatchers: Any?)
