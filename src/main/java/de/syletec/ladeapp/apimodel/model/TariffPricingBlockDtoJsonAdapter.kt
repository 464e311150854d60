/*
 * Converts TariffPricingBlockDto to and from a JSON object with keys isFreeOfCharge,
 * usageTimePrices, energyPrices and startingFees. Delegate adapters for the flag and the three
 * price lists are resolved once from Moshi in the constructor and reused for each call. fromJson
 * collects each value in a nullable local, requires every key to be present and non-null, and
 * ignores unknown keys, while toJson emits all four keys in declaration order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

/**
 * Generated Kotlin class for TariffPricingBlockDto.
 */
public class TariffPricingBlockDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<TariffPricingBlockDto>() {  
  /**
   * Yields "GeneratedJsonAdapter(TariffPricingBlockDto)"; the 43 passed to buildString is only the
   * builder's initial capacity and does not limit the text.
   */
  public override fun toString(): String =
      buildString(43) {
        append("GeneratedJsonAdapter(").append("TariffPricingBlockDto").append(')') }

  /**
   * Index positions must stay in step with the when branches in fromJson, from isFreeOfCharge at 0
   * through startingFees at 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isFreeOfCharge", "usageTimePrices",
      "energyPrices", "startingFees")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isFreeOfCharge")

  /**
   * Lists are typed through Types.newParameterizedType so Moshi can pick the element adapter; a
   * JSON array is required, and an empty one yields an empty list.
   */
  private val usageTimePricesAdapter: JsonAdapter<List<UsageTimePriceDto>> =
      moshi.adapter<List<UsageTimePriceDto>>(
      Types.newParameterizedType(List::class.java, UsageTimePriceDto::class.java), emptySet(),
      "usageTimePrices")

  private val energyPricesAdapter: JsonAdapter<List<EnergyPriceDto>> = moshi.adapter<List<EnergyPriceDto>>(
      Types.newParameterizedType(List::class.java, EnergyPriceDto::class.java), emptySet(),
      "energyPrices")

  private val startingFeesAdapter: JsonAdapter<List<StartingFeeDto>> = moshi.adapter<List<StartingFeeDto>>(
      Types.newParameterizedType(List::class.java, StartingFeeDto::class.java), emptySet(),
      "startingFees")

  public override fun fromJson(reader: JsonReader): TariffPricingBlockDto {
    reader.beginObject()
    var isFreeOfCharge: Boolean? = null
    var usageTimePrices: List<UsageTimePriceDto>? = null
    var energyPrices: List<EnergyPriceDto>? = null
    var startingFees: List<StartingFeeDto>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The flag is held as Boolean? so that a key never seen stays null and can be told apart
        // from false.
        0 -> isFreeOfCharge = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isFreeOfCharge", "isFreeOfCharge", reader)
        1 -> usageTimePrices = usageTimePricesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("usageTimePrices", "usageTimePrices", reader)
        2 -> energyPrices = energyPricesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("energyPrices", "energyPrices", reader)
        3 -> startingFees = startingFeesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("startingFees", "startingFees", reader)
        else -> {  // Unknown property, skip!
          // Both calls are needed: skipName consumes the unmatched key and skipValue its whole
          // value, including nested objects or arrays.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing-key checks run in argument order, so an object lacking both energyPrices and
    // startingFees reports energyPrices.
    return TariffPricingBlockDto(
        isFreeOfCharge =
        isFreeOfCharge ?: throw Util.missingProperty("isFreeOfCharge", "isFreeOfCharge", reader),
        usageTimePrices =
        usageTimePrices ?: throw Util.missingProperty("usageTimePrices", "usageTimePrices", reader),
        energyPrices =
        energyPrices ?: throw Util.missingProperty("energyPrices", "energyPrices", reader),
        startingFees =
        startingFees ?: throw Util.missingProperty("startingFees", "startingFees", reader)
      )
  }

  @Suppress("NullChecks") 
  public override fun toJson(writer: JsonWriter, value_: TariffPricingBlockDto?) {
    // Throws for a null value instead of writing JSON null; callers wanting null output use
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isFreeOfCharge")
    booleanAdapter.toJson(writer, value_.isFreeOfCharge)
    writer.name("usageTimePrices")
    usageTimePricesAdapter.toJson(writer, value_.usageTimePrices)
    writer.name("energyPrices")
    energyPricesAdapter.toJson(writer, value_.energyPrices)
    writer.name("startingFees")
    startingFeesAdapter.toJson(writer, value_.startingFees)
    writer.endObject()
  }
}
