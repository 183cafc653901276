// Stand-in for androidx.emoji2's emoji processing callback and rasterizer flags (emoji2 is not
// served here): a callback sees each emoji span found in a text and gives a result at the end.
package androidx.emoji2.text

public class EmojiProcessor {
    public interface EmojiProcessCallback<T> {
        public fun handleEmoji(charSequence: CharSequence, start: Int, end: Int, typefaceEmojiRasterizer: TypefaceEmojiRasterizer): Boolean
        public fun getResult(): T
    }
}

/** One emoji's glyph; [mCache] keeps its glyph state in bits 0-1 and its exclusion in bit 2. */
public class TypefaceEmojiRasterizer {
    @JvmField
    public var mCache: Int = 0
}
