/*
 * Converts IbanDto to and from a JSON object whose single property "value" holds the IBAN string.
 * It accepts the keys in any order and ignores keys it does not know.
 */
package app.api.enums

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The IBAN of a SEPA mandate as the API takes it: an object with its one property, "value".
 */
class IbanDtoJsonAdapter(moshi: Moshi) : JsonAdapter<IbanDto>() {

  /**
   * selectName returns 0 for "value" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val valueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

  override fun fromJson(reader: JsonReader): IbanDto {
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for "value" fails at once. If the key repeats, the last value read
        // wins.
        0 -> value = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value", "value", reader)
        -1 -> {
          // Unknown keys are skipped together with their values, so {"value":"X","extra":1} still
          // yields IbanDto("X").
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "value" key throws instead of producing an IbanDto.
    return IbanDto(value ?: throw Util.missingProperty("value", "value", reader))
  }

  override fun toJson(writer: JsonWriter, value: IbanDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    valueAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(IbanDto)"
}
