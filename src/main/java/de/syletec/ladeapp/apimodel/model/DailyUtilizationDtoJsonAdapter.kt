/*
 * Reads and writes DailyUtilizationDto as a two-property JSON object through Moshi sub-adapters
 * looked up once in the constructor. fromJson fills two nullable locals while streaming names and
 * skips any name not in the options table. Both properties are required, so a missing or null
 * value throws rather than producing a partial object. toJson always writes both names in the same
 * order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.time.DayOfWeek

public class DailyUtilizationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DailyUtilizationDto>() {

  /**
   * selectName returns 0 or 1 by position here, and these indices drive the when branches below.
   */
  private val options: Options = Options.of("weekday", "hourlyUtilizationList")

  private val weekdayAdapter: JsonAdapter<DayOfWeek> = moshi.adapter(DayOfWeek::class.java,
      emptySet(), "weekday")

  private val hourlyUtilizationListAdapter:
      JsonAdapter<List<HourlyUtilizationDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, HourlyUtilizationDto::class.java),
      emptySet(), "hourlyUtilizationList")

  public override fun fromJson(reader: JsonReader): DailyUtilizationDto? {
    var weekday: DayOfWeek? = null
    var hourlyUtilizationList: List<HourlyUtilizationDto>? = null
    reader.beginObject()
    // If a name appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          weekday = weekdayAdapter.fromJson(reader) ?: throw unexpectedNull("weekday", "weekday",
              reader)
        }

        1 -> {
          // An empty JSON array is accepted; only an explicit null throws here.
          hourlyUtilizationList = hourlyUtilizationListAdapter.fromJson(reader) ?: throw
              unexpectedNull("hourlyUtilizationList", "hourlyUtilizationList", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The required-property checks run after endObject, so a missing property is reported only
    // once the whole object has been consumed.
    reader.endObject()
    return DailyUtilizationDto(
      weekday = weekday ?: throw missingProperty("weekday", "weekday", reader),
      hourlyUtilizationList = hourlyUtilizationList
          ?: throw missingProperty("hourlyUtilizationList", "hourlyUtilizationList", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DailyUtilizationDto?): Unit {
    // A null value is rejected, so nullable callers need the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("weekday")
    weekdayAdapter.toJson(writer, value_.weekday)
    writer.name("hourlyUtilizationList")
    hourlyUtilizationListAdapter.toJson(writer, value_.hourlyUtilizationList)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(DailyUtilizationDto)"
}
