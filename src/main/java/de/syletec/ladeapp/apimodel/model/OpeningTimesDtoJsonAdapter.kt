/*
 * Reads and writes the five-key JSON object behind OpeningTimesDto, where every key is required
 * and non-null. Three Moshi adapters cover the five fields: one Boolean adapter serves
 * twentyfourseven and closedCharging, one list adapter serves both exceptional period lists, and
 * one list adapter serves regularHours. fromJson collects values into nullable locals while
 * walking the object, then builds the DTO and throws if any key never appeared. toJson writes the
 * keys back in a fixed order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [OpeningTimesDto].
 */
public class OpeningTimesDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OpeningTimesDto>() {
  /**
   * Position in this list is the index selectName returns, so branch 4 in fromJson means
   * closedCharging; reordering names here without changing the branches would route values into
   * the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("twentyfourseven", "regularHours",
      "exceptionalOpenings", "exceptionalClosings", "closedCharging")

  private val twentyfoursevenAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "twentyfourseven")

  private val regularHoursAdapter: JsonAdapter<List<RegularHoursForConsumerDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RegularHoursForConsumerDto::class.java),
      emptySet(), "regularHours")

  /**
   * Shared by exceptionalOpenings and exceptionalClosings because both hold the same element type;
   * the field name passed here names only the first of them.
   */
  private val exceptionalPeriodListAdapter: JsonAdapter<List<ExceptionalPeriodTypeForConsumerDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ExceptionalPeriodTypeForConsumerDto::class.java),
      emptySet(), "exceptionalOpenings")

  public override fun fromJson(reader: JsonReader): OpeningTimesDto {
    reader.beginObject()
    var twentyfourseven: Boolean? = null
    var regularHours: List<RegularHoursForConsumerDto>? = null
    var exceptionalOpenings: List<ExceptionalPeriodTypeForConsumerDto>? = null
    var exceptionalClosings: List<ExceptionalPeriodTypeForConsumerDto>? = null
    var closedCharging: Boolean? = null
    // Keys may come in any order, and a key seen twice keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> twentyfourseven = twentyfoursevenAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("twentyfourseven", "twentyfourseven", reader)
        1 -> regularHours = regularHoursAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("regularHours", "regularHours", reader)
        2 -> exceptionalOpenings = exceptionalPeriodListAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("exceptionalOpenings", "exceptionalOpenings", reader)
        3 -> exceptionalClosings = exceptionalPeriodListAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("exceptionalClosings", "exceptionalClosings", reader)
        4 -> closedCharging = twentyfoursevenAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("closedCharging", "closedCharging", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that was present but null has already thrown inside the loop, so a null local here
    // means the key was absent; for example, an object without closedCharging fails here with a
    // missing-property error.
    return OpeningTimesDto(
      twentyfourseven = twentyfourseven ?: throw
          Util.missingProperty("twentyfourseven", "twentyfourseven", reader),
      regularHours = regularHours ?: throw Util.missingProperty("regularHours",
          "regularHours", reader),
      exceptionalOpenings = exceptionalOpenings ?: throw
          Util.missingProperty("exceptionalOpenings", "exceptionalOpenings", reader),
      exceptionalClosings = exceptionalClosings ?: throw
          Util.missingProperty("exceptionalClosings", "exceptionalClosings", reader),
      closedCharging = closedCharging ?: throw
          Util.missingProperty("closedCharging", "closedCharging", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: OpeningTimesDto?) {
    // The adapter itself rejects a null DTO, so a caller that needs a JSON null must go through
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("twentyfourseven")
    twentyfoursevenAdapter.toJson(writer, value.twentyfourseven)
    writer.name("regularHours")
    regularHoursAdapter.toJson(writer, value.regularHours)
    writer.name("exceptionalOpenings")
    exceptionalPeriodListAdapter.toJson(writer, value.exceptionalOpenings)
    writer.name("exceptionalClosings")
    exceptionalPeriodListAdapter.toJson(writer, value.exceptionalClosings)
    writer.name("closedCharging")
    twentyfoursevenAdapter.toJson(writer, value.closedCharging)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("OpeningTimesDto").append(')') }
}
