package app.api.enums

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A latitude or longitude as the API sends it: a plain JSON string holding the decimal value.
 * Moshi finds this adapter through CoordinateDto's @JsonClass.
 */
class CoordinateDtoJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<CoordinateDto>() {

  override fun fromJson(reader: JsonReader): CoordinateDto {
    if (reader.peek() == JsonReader.Token.NULL) throw Util.unexpectedNull("value", "value", reader)
    return CoordinateDto(reader.nextString())
  }

  override fun toJson(writer: JsonWriter, value: CoordinateDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.value(value.value)
  }

  override fun toString(): String = "GeneratedJsonAdapter(CoordinateDto)"
}
