// Stand-in for emoji4j's grapheme data (emoji4j-core is not served here).
package com.sigpwned.emoji4j.core

public class GraphemeData(public val graphemes: List<Entry>) {
    public class Entry(
        public val type: String,
        public val name: String,
        public val canonicalCodePointSequence: IntArray,
        public val alternativeCodePointSequences: List<IntArray> = emptyList(),
    )
}
