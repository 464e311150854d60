/*
 * Converts MonthlyFeeDto to and from a JSON object with the two required keys fromMonth and
 * grossPrice, using Moshi's Int and PriceDto adapters for the values. Reading fails if either key
 * is missing or null, and writing emits both keys in that order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [MonthlyFeeDto].
 */
public class MonthlyFeeDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MonthlyFeeDto>() {
  /**
   * Position in this list is the index selectName returns, so 0 is fromMonth and 1 is grossPrice
   * in the when branches of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fromMonth", "grossPrice")

  private val fromMonthAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "fromMonth")

  private val grossPriceAdapter: JsonAdapter<PriceDto> = moshi.adapter(PriceDto::class.java,
      emptySet(), "grossPrice")

  /**
   * A repeated key overwrites the earlier value and unknown keys are skipped, so the checks after
   * the loop only ask whether each required key appeared at least once.
   */
  public override fun fromJson(reader: JsonReader): MonthlyFeeDto {
    reader.beginObject()
    var fromMonth: Int? = null
    var grossPrice: PriceDto? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> fromMonth = fromMonthAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("fromMonth", "fromMonth", reader)
        1 -> grossPrice = grossPriceAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("grossPrice", "grossPrice", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MonthlyFeeDto(
      fromMonth = fromMonth ?: throw Util.missingProperty("fromMonth", "fromMonth",
          reader),
      grossPrice = grossPrice ?: throw Util.missingProperty("grossPrice", "grossPrice",
          reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: MonthlyFeeDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fromMonth")
    fromMonthAdapter.toJson(writer, value.fromMonth)
    writer.name("grossPrice")
    grossPriceAdapter.toJson(writer, value.grossPrice)
    writer.endObject()
  }

  /**
   * Capacity 35 is the exact length of the built text: 21 characters for the prefix, 13 for the
   * name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("MonthlyFeeDto").append(')') }
}
