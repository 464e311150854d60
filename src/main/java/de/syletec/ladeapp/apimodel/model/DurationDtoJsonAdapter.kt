/*
 * Reads and writes DurationDto as a two-key JSON object with Moshi. fromJson collects duration and
 * unit into nullable locals, skips unknown keys and builds the DTO only after endObject, throwing
 * if either value is null or absent. toJson writes both keys in the same order.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.TimeUnit2
import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DurationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DurationDto>() {
  private val options: JsonOptions = JsonOptions.of("duration", "unit")


  /**
   * Uses the adapter for the primitive int type, since duration is a non-null Int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
      emptySet(), "duration")


  private val unitAdapter: JsonAdapter<TimeUnit2> =
      moshi.adapter<TimeUnit2>(TimeUnit2::class.java, emptySet(), "unit")


  override fun fromJson(reader: JsonReader): DurationDto {
    var duration: Int? = null
    var unit: TimeUnit2? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
            "duration", reader)

        1 -> unit = unitAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit",
            "unit", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are caught only here, after the whole object is consumed; for example
    // {"duration": 5} throws a missing-property error for unit.
    return DurationDto(
        duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
        unit = unit ?: throw Util.missingProperty("unit", "unit", reader)
    )

  }

  override fun toJson(writer: JsonWriter, value: DurationDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("duration")
    intAdapter.toJson(writer, value.duration)
    writer.name("unit")
    unitAdapter.toJson(writer, value.unit)
    writer.endObject()
  }

  override fun toString(): String {
    // Capacity 33 is the exact length of the result: 21 + 11 + 1 characters.
    return buildString(33) {
      append("GeneratedJsonAdapter(")
      append("DurationDto")
      append(')')
    }
  }
}
