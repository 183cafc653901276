// Stand-in for Coil's Image (Coil's Android build is served only as AARs).
package coil3

public interface Image {
    public val width: Int
    public val height: Int
}
