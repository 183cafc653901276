package io.element.android.libraries.mediaupload.impl

/** Built by the room graph; the screens that take it get it from there. */
class VideoCompressionPresetSelector
