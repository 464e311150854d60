package app.api.enums

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A station id as the API sends it: a plain JSON string. Moshi finds this adapter through
 * StationIdDto's @JsonClass.
 */
class StationIdDtoJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<StationIdDto>() {

  override fun fromJson(reader: JsonReader): StationIdDto {
    if (reader.peek() == JsonReader.Token.NULL) throw Util.unexpectedNull("value", "value", reader)
    return StationIdDto(reader.nextString())
  }

  override fun toJson(writer: JsonWriter, value: StationIdDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.value(value.value)
  }

  override fun toString(): String = "GeneratedJsonAdapter(StationIdDto)"
}
