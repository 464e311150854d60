package de.syletec.ladeapp.apimodel.model

import Q3.e_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

@Suppress("DEPRECATION")
public class ExceptionalPeriodTypeForConsumerDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExceptionalPeriodTypeForConsumerDto>() {
  private val options: e_2 = e_2.t("periodBegin", "periodEnd")

  /**
   * Both periodBegin and periodEnd are read and written through this one adapter.
   */
  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "periodBegin")

  /**
   * Capacity 57 = 21 prefix + 35 class name + 1 closing parenthesis.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("ExceptionalPeriodTypeForConsumerDto").append(')') }

  override fun fromJson(reader: JsonReader): ExceptionalPeriodTypeForConsumerDto {
    reader.j()
    var periodBegin: OffsetDateTime? = null
    var periodEnd: OffsetDateTime? = null
    while (reader.t()) {
      when (reader.V(options)) {
        -1 -> {
          reader.Y()
          reader.a0()
        }
        // A JSON null for a bound throws at once rather than being stored.
        0 -> periodBegin = offsetDateTimeAdapter.fromJson(reader) ?:
            throw Util.l("periodBegin", "periodBegin", reader)
        1 -> periodEnd = offsetDateTimeAdapter.fromJson(reader) ?: throw
            Util.l("periodEnd", "periodEnd", reader)
      }
    }
    reader.r()
    // A key absent from the JSON leaves its variable null, so a missing bound ends in an exception
    // instead of a partial object.
    return ExceptionalPeriodTypeForConsumerDto(
        periodBegin = periodBegin ?: throw Util.f("periodBegin", "periodBegin",
            reader),
        periodEnd = periodEnd ?: throw Util.f("periodEnd", "periodEnd", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ExceptionalPeriodTypeForConsumerDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.j()
    writer.s("periodBegin")
    offsetDateTimeAdapter.toJson(writer, value.periodBegin)
    writer.s("periodEnd")
    offsetDateTimeAdapter.toJson(writer, value.periodEnd)
    writer.k()
  }
}
