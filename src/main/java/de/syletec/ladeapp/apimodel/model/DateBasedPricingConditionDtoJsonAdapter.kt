/*
 * Converts DateBasedPricingConditionDto to and from JSON with two sub-adapters fetched once from
 * Moshi at construction. fromJson reads names in any order into nullable locals, skips unknown
 * names and then requires both properties. A missing name gives missingProperty, and an explicit
 * null gives unexpectedNull. toJson writes applicableDays and then pricingBlock.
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
import java.time.LocalDate

public class DateBasedPricingConditionDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DateBasedPricingConditionDto>() {

  private val options: Options = Options.of("applicableDays", "pricingBlock")

  /**
   * The parameterized List<LocalDate> type lets Moshi supply the element adapter; how each date is
   * encoded depends on the LocalDate adapter registered with that Moshi instance.
   */
  private val applicableDaysAdapter: JsonAdapter<List<LocalDate>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, LocalDate::class.java), emptySet(),
        "applicableDays")

  private val pricingBlockAdapter: JsonAdapter<TariffPricingBlockDto> =
    moshi.adapter(TariffPricingBlockDto::class.java, emptySet(), "pricingBlock")

  public override fun fromJson(reader: JsonReader): DateBasedPricingConditionDto? {
    var applicableDays: List<LocalDate>? = null
    var pricingBlock: TariffPricingBlockDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An empty array passes and yields an empty list; only an explicit null throws.
          applicableDays = applicableDaysAdapter.fromJson(reader) ?: throw
              unexpectedNull("applicableDays", "applicableDays", reader)
        }

        1 -> {
          pricingBlock = pricingBlockAdapter.fromJson(reader) ?: throw
              unexpectedNull("pricingBlock", "pricingBlock", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, so unknown properties of any shape
          // leave the reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated name keeps only the last value read, because each branch simply reassigns its
    // local.
    return DateBasedPricingConditionDto(
      applicableDays = applicableDays ?: throw
          missingProperty("applicableDays", "applicableDays", reader),
      pricingBlock = pricingBlock ?: throw missingProperty("pricingBlock", "pricingBlock", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DateBasedPricingConditionDto?): Unit {
    // A null value is rejected; nullable callers wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("applicableDays")
    applicableDaysAdapter.toJson(writer, value_.applicableDays)
    writer.name("pricingBlock")
    pricingBlockAdapter.toJson(writer, value_.pricingBlock)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(DateBasedPricingConditionDto)"
}
