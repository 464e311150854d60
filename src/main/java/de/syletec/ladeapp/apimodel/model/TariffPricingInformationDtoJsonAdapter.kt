/*
 * Converts TariffPricingInformationDto to and from a JSON object with a date and the four pricing
 * keys. The constructor looks up a LocalDate adapter, which Moshi does not provide on its own, so
 * the Moshi passed in must have one registered or construction throws. Parsing fills five nullable
 * locals in any key order and builds the DTO only once the object has closed, while serialising
 * writes the keys in a fixed order starting with date.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.time.LocalDate

/**
 * Generated Kotlin class for TariffPricingInformationDto.
 */
public class TariffPricingInformationDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<TariffPricingInformationDto>() {  
  public override fun toString(): String =
      buildString(49) {
        append("GeneratedJsonAdapter(").append("TariffPricingInformationDto").append(')') }

  /**
   * Position in this list is the index fromJson switches on: date 0, isFreeOfCharge 1,
   * usageTimePrices 2, energyPrices 3, startingFees 4; adding a key means adding a matching
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "isFreeOfCharge",
      "usageTimePrices", "energyPrices", "startingFees")

  /**
   * The date's JSON form is decided entirely by whichever LocalDate adapter the Moshi instance
   * supplies.
   */
  private val dateAdapter: JsonAdapter<LocalDate> = moshi.adapter<LocalDate>(LocalDate::class.java,
      emptySet(), "date")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isFreeOfCharge")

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

  /**
   * Expects the reader to be positioned at a JSON object; any other token makes beginObject throw.
   */
  public override fun fromJson(reader: JsonReader): TariffPricingInformationDto {
    reader.beginObject()
    var date: LocalDate? = null
    var isFreeOfCharge: Boolean? = null
    var usageTimePrices: List<UsageTimePriceDto>? = null
    var energyPrices: List<EnergyPriceDto>? = null
    var startingFees: List<StartingFeeDto>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null date value throws at once with the reader's JSON path, not after the loop.
        0 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date",
            "date", reader)
        1 -> isFreeOfCharge = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isFreeOfCharge", "isFreeOfCharge", reader)
        2 -> usageTimePrices = usageTimePricesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("usageTimePrices", "usageTimePrices", reader)
        3 -> energyPrices = energyPricesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("energyPrices", "energyPrices", reader)
        4 -> startingFees = startingFeesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("startingFees", "startingFees", reader)
        else -> {  // Unknown property, skip!
          // Unknown keys are dropped, so extra fields in the payload are tolerated but are not
          // kept for a later toJson.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject must run before the DTO is built so the reader is left past the closing brace for
    // any enclosing adapter.
    reader.endObject()
    // An object holding only date and isFreeOfCharge fails with usageTimePrices reported missing,
    // because the checks run in argument order and a true free-of-charge flag does not relax the
    // list requirement.
    return TariffPricingInformationDto(
        date = date ?: throw Util.missingProperty("date", "date", reader),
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
  public override fun toJson(writer: JsonWriter, value_: TariffPricingInformationDto?) {
    // Direct calls with null throw; wrap the adapter with nullSafe() to emit JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    dateAdapter.toJson(writer, value_.date)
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
