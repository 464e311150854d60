/*
 * Converts TimeRangeBasedPricingConditionDto to and from a JSON object with the keys startDate,
 * endDate and pricingBlock, all of them required. The nested adapters are looked up once from the
 * given Moshi. fromJson accepts the keys in any order, fills nullable locals, and builds the
 * object only after the whole JSON object is read. toJson writes the keys in a fixed order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.io.IOException
import java.time.LocalDate

class TimeRangeBasedPricingConditionDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TimeRangeBasedPricingConditionDto>() {
  /**
   * selectName returns the position of a key in this list, so the branches 0, 1 and 2 in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("startDate", "endDate",
      "pricingBlock")

  /**
   * Serves both startDate and endDate, because both are LocalDate.
   */
  private val startDateAdapter: JsonAdapter<LocalDate> = moshi.adapter<LocalDate>(LocalDate::class.java,
      emptySet(), "startDate")

  private val pricingBlockAdapter: JsonAdapter<TariffPricingBlockDto> =
      moshi.adapter<TariffPricingBlockDto>(TariffPricingBlockDto::class.java, emptySet(),
      "pricingBlock")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): TimeRangeBasedPricingConditionDto {
    var startDate: LocalDate? = null
    var endDate: LocalDate? = null
    var pricingBlock: TariffPricingBlockDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null under a known key throws unexpectedNull at once. A repeated key
      // overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> startDate = startDateAdapter.fromJson(reader) ?: throw unexpectedNull("startDate",
            "startDate", reader)
        1 -> endDate = startDateAdapter.fromJson(reader) ?: throw unexpectedNull("endDate",
            "endDate", reader)
        2 -> pricingBlock = pricingBlockAdapter.fromJson(reader) ?:
            throw unexpectedNull("pricingBlock", "pricingBlock", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are checked in argument order, so an empty object {} reports startDate as
    // missing.
    return TimeRangeBasedPricingConditionDto(
        startDate = startDate ?: throw missingProperty("startDate", "startDate", reader),
        endDate = endDate ?: throw missingProperty("endDate", "endDate", reader),
        pricingBlock = pricingBlock ?: throw missingProperty("pricingBlock", "pricingBlock",
            reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: TimeRangeBasedPricingConditionDto?) {
    // Null is refused here; wrap the adapter with nullSafe() to write a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("startDate")
    startDateAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    startDateAdapter.toJson(writer, value_.endDate)
    writer.name("pricingBlock")
    pricingBlockAdapter.toJson(writer, value_.pricingBlock)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TimeRangeBasedPricingConditionDto)"
}
