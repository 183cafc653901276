// Stand-in for emoji4j's Emoji grapheme (emoji4j-core is not served here).
package com.sigpwned.emoji4j.core.grapheme

public class Emoji(public val type: Int, public val codePoints: IntArray, public val name: String)
