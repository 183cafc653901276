// Stand-in for the int-keyed hash table that emoji4j carries (emoji4j-core is not served here):
// buckets of chained entries, each with its int key (code), its value (protocol) and the next
// entry of its bucket (message).
package com.sigpwned.emoji4j.core.org.apache.commons.lang

public class IntHashMap {
    public class Entry(public val code: Int, public var protocol: Any?, public var message: Any?)

    public var table: Array<Entry?> = arrayOfNulls(0)
    public var threshold: Int = 0
    public var count: Int = 0
}
