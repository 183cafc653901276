/*
 * Checks that EmojiSkinJsonAdapter round-trips a skin and refuses missing or null fields.
 */
package io.element.android.emojibasebindings

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class EmojiSkinJsonAdapterTest {
    private val adapter = EmojiSkinJsonAdapter(Moshi.Builder().build())

    @Test
    fun roundTripSkipsUnknownKeys() {
        // Keys arrive out of order, and an unknown key holds nested arrays and objects that must
        // be skipped whole.
        val skin = adapter.fromJson("""{"unicode":"👍🏻","extra":[1,{"a":2}],"label":"thumbs up","hexcode":"1F44D-1F3FB"}""")
        assertEquals(EmojiSkin("1F44D-1F3FB", "thumbs up", "👍🏻"), skin)
        // Output is written in the order hexcode, label, unicode, not in the input order.
        assertEquals("""{"hexcode":"1F44D-1F3FB","label":"thumbs up","unicode":"👍🏻"}""", adapter.toJson(skin))
    }

    @Test
    fun missingOrNullFieldIsRejected() {
        val missing = assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"hexcode":"1F44D","label":"x"}""") }
        assertTrue(missing.message!!.startsWith("Required value 'unicode' missing"))
        // An explicit null for hexcode is refused just like a missing key.
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"hexcode":null,"label":"x","unicode":"y"}""") }
    }
}
