package com.caverock.androidsvg

/** The app's shrinker-merged holder filed under AndroidSVG's name (not on the class path): the graph builds its roles from the values given. */
class SVG(vararg val values: Any?) {
    companion object {
        @JvmStatic
        fun create(vararg values: Any?): SVG = SVG(*values)
    }
}
