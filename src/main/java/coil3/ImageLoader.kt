package coil3

/** The graph names coil's image loader only for the app's classes that the shrinker merged into its builder. */
class ImageLoader {
    /** Merged holder: the graph builds its several roles from the values given. */
    class Builder(vararg val values: Any?) {
        companion object {
            @JvmStatic
            fun create(vararg values: Any?): Builder = Builder(*values)
        }
    }
}
