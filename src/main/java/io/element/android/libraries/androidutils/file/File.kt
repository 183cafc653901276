package io.element.android.libraries.androidutils.file

import java.io.File

/** Deletes the file if it is there; a failure to delete is ignored. */
public fun File.safeDelete() {
    if (exists()) runCatching { delete() }
}
