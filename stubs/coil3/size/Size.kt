// Stand-in for Coil's Size, Scale and Precision (Coil's Android build is served only as AARs).
package coil3.size

public data class Size(val width: Int, val height: Int)

public enum class Scale { FILL, FIT }

public enum class Precision { EXACT, INEXACT }
