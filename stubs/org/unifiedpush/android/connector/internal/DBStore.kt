// Stand-in for the UnifiedPush connector's distributor store (the library is not served here): a
// SQLite table of distributors, each with its ack, insertion date and the distributor it falls
// back from; called members only.
package org.unifiedpush.android.connector.internal

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

public class DBStore(context: Context) : SQLiteOpenHelper(context, "unifiedpush-connector", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE distributors (distributor TEXT PRIMARY KEY, ack INTEGER, date_insertion INTEGER, fallback_from TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    public class KeyStore(public val outer: DBStore) {
        public companion object {
            /** The distributors the selected rows name, then, in turn, those that fall back from them. */
            @JvmStatic
            public fun getFallbackToChain(selection: String, args: Array<String>, db: SQLiteDatabase): List<String> {
                val chain = mutableListOf<String>()
                var next = db.query("distributors", arrayOf("distributor"), selection, args, null, null, null).use { c ->
                    generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
                }
                while (next.isNotEmpty()) {
                    chain += next
                    next = next.flatMap { from ->
                        db.query("distributors", arrayOf("distributor"), "fallback_from = ?", arrayOf(from), null, null, null).use { c ->
                            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
                        }
                    }.filterNot { it in chain }
                }
                return chain
            }
        }
    }
}
