package com.google.android.material.shape

/** The graph names Material's shape model only for the app's classes that the shrinker merged into its builder. */
class ShapeAppearanceModel {
    /** Merged holder: through create it keeps the providers of the share-location presenter or the threaded messages node. */
    class Builder(vararg val values: Any?) {
        companion object {
            @JvmStatic
            fun create(vararg values: Any?): Builder = Builder(*values)
        }
    }
}
