/*
 * Converts an Android value to and from a JSON object with the single key minVersionCode. Reading
 * goes through a pre-encoded name table and a shared string adapter.
 */
package de.syletec.ladeapp.apimodel.custom.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AndroidJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Android>() {
  /**
   * Pre-encoded key table: selectName returns 0 for minVersionCode and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("minVersionCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "minVersionCode")

  override fun fromJson(reader: JsonReader): Android {
    var minVersionCode: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws at once, and a repeated key overwrites the earlier value.
        0 -> minVersionCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("minVersionCode",
            "minVersionCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the object ends without the key, missingProperty throws, so a returned Android never
    // holds a null minVersionCode.
    return Android(
        minVersionCode = minVersionCode ?: throw missingProperty("minVersionCode", "minVersionCode",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Android?) {
    // Null input is rejected here; wrapping the adapter with nullSafe() makes it write JSON null
    // instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minVersionCode")
    stringAdapter.toJson(writer, value_.minVersionCode)
    writer.endObject()
  }

  /**
   * 29 is the exact length of GeneratedJsonAdapter(Android): 21 + 7 + 1 characters.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Android").append(')')
    }
}
