/*
 * Converts between a JSON object holding periodBegin and periodEnd and
 * ExceptionalPeriodTypeForConsumerDto. fromJson reads members in any order, skips unknown names
 * and builds the DTO only once both timestamps are present and non-null. toJson writes both
 * timestamps in a fixed order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

@Suppress("DEPRECATION")
public class ExceptionalPeriodTypeForConsumerDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExceptionalPeriodTypeForConsumerDto>() {
  /**
   * Indices 0 and 1 here map to the two when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("periodBegin", "periodEnd")

  /**
   * A single OffsetDateTime adapter is reused for both fields.
   */
  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "periodBegin")

  /**
   * 57 is the exact length of the result: a 21-character prefix, the 35-character class name and
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("ExceptionalPeriodTypeForConsumerDto").append(')') }

  override fun fromJson(reader: JsonReader): ExceptionalPeriodTypeForConsumerDto {
    reader.beginObject()
    var periodBegin: OffsetDateTime? = null
    var periodEnd: OffsetDateTime? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null fails at once; a duplicated key simply overwrites the earlier
        // value.
        0 -> periodBegin = offsetDateTimeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("periodBegin", "periodBegin", reader)
        1 -> periodEnd = offsetDateTimeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("periodEnd", "periodEnd", reader)
      }
    }
    reader.endObject()
    // Missing fields are checked only after endObject and in declaration order, so periodBegin is
    // reported first when both are absent.
    return ExceptionalPeriodTypeForConsumerDto(
        periodBegin = periodBegin ?: throw Util.missingProperty("periodBegin", "periodBegin",
            reader),
        periodEnd = periodEnd ?: throw Util.missingProperty("periodEnd", "periodEnd", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ExceptionalPeriodTypeForConsumerDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("periodBegin")
    offsetDateTimeAdapter.toJson(writer, value.periodBegin)
    writer.name("periodEnd")
    offsetDateTimeAdapter.toJson(writer, value.periodEnd)
    writer.endObject()
  }
}
