/*
 * Converts EmojiSkin values to and from JSON objects with Moshi, reading and writing the string
 * fields hexcode, label and unicode through one shared String adapter. Reading accepts keys in any
 * order, skips unknown keys, and throws when a field is null or absent. Writing always emits all
 * three keys in a fixed order.
 */
package io.element.android.emojibasebindings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNNECESSARY_NOT_NULL_ASSERTION", "UNNECESSARY_SAFE_CALL")
internal class EmojiSkinJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmojiSkin>() {
  /**
   * The order here fixes the selectName results matched below: hexcode is 0, label is 1 and
   * unicode is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options
      .of("hexcode", "label", "unicode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "hexcode")

  override fun fromJson(reader: JsonReader): EmojiSkin {
    var hexcode: String? = null
    var label: String? = null
    var unicode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, since each case simply reassigns its
      // variable.
      when (reader.selectName(options)) {
        0 -> hexcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hexcode",
            "hexcode", reader)
        1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        2 -> unicode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unicode",
            "unicode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only after the whole object is read, so an absent key fails here rather
    // than mid-stream.
    return EmojiSkin(
        hexcode = hexcode ?: throw Util.missingProperty("hexcode", "hexcode", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader),
        unicode = unicode ?: throw Util.missingProperty("unicode", "unicode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EmojiSkin?) {
    if (value_ == null) {
      // Accepts only non-null values; wrapping the adapter with nullSafe handles null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hexcode")
    stringAdapter.toJson(writer, value_.hexcode)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("unicode")
    stringAdapter.toJson(writer, value_.unicode)
    writer.endObject()
  }

  /**
   * The capacity of 31 equals the length of "GeneratedJsonAdapter(EmojiSkin)", which is 21 + 9 + 1
   * characters.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("EmojiSkin").append(')')
    }
}
