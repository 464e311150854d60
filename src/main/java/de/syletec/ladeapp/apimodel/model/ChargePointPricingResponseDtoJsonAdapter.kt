/*
 * Converts ChargePointPricingResponseDto to and from a JSON object whose three keys are all
 * required. fromJson reads the keys in any order into nullable locals and skips unknown ones. It
 * then calls the constructor, throwing if any key was absent. There is no defaults path because no
 * parameter here has a default. toJson writes pricing, details and appChargingPossible in that
 * order through adapters built once from the Moshi instance.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChargePointPricingResponseDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChargePointPricingResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pricing", "details", "appChargingPossible")

  /**
   * The list adapter is requested for the parameterized type List<TariffPricingInformationDto>, so
   * each element is read by whatever adapter Moshi holds for that element type.
   */
  @JvmField
  val listOfTariffPricingInformationDtoAdapter: JsonAdapter<List<TariffPricingInformationDto>> =
      moshi.adapter<List<TariffPricingInformationDto>>(Types.newParameterizedType(List::class.java,
      TariffPricingInformationDto::class.java), emptySet(), "pricing")

  @JvmField
  val tariffDetailsDtoAdapter: JsonAdapter<TariffDetailsDto> =
      moshi.adapter<TariffDetailsDto>(TariffDetailsDto::class.java, emptySet(), "details")

  @JvmField
  val appChargingPossibleDtoAdapter: JsonAdapter<AppChargingPossibleDto> =
      moshi.adapter<AppChargingPossibleDto>(AppChargingPossibleDto::class.java, emptySet(),
      "appChargingPossible")

  public override fun fromJson(reader: JsonReader): ChargePointPricingResponseDto {
    var pricing: List<TariffPricingInformationDto>? = null
    var details: TariffDetailsDto? = null
    var appChargingPossible: AppChargingPossibleDto? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for any of the three keys throws unexpectedNull immediately, while an empty
        // array for pricing is accepted as an empty list; a repeated key keeps the last value.
        0 -> pricing = listOfTariffPricingInformationDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pricing", "pricing", reader)
        1 -> details = tariffDetailsDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details", "details", reader)
        2 -> appChargingPossible = appChargingPossibleDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appChargingPossible",
            "appChargingPossible", reader)
      }
    }
    reader.endObject()

    // Each elvis throws missingProperty only when its key never appeared, since a present key was
    // already checked for null inside the loop.
    return ChargePointPricingResponseDto(
        pricing = pricing ?: throw Util.missingProperty("pricing", "pricing", reader),
        details = details ?: throw Util.missingProperty("details", "details", reader),
        appChargingPossible = appChargingPossible ?: throw Util.missingProperty("appChargingPossible",
            "appChargingPossible", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChargePointPricingResponseDto?): Unit {
    // Null values are rejected here; callers wanting a null written must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("pricing")
    listOfTariffPricingInformationDtoAdapter.toJson(writer, value_.pricing)

    writer.name("details")
    tariffDetailsDtoAdapter.toJson(writer, value_.details)

    writer.name("appChargingPossible")
    appChargingPossibleDtoAdapter.toJson(writer, value_.appChargingPossible)

    writer.endObject()
  }

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ChargePointPricingResponseDto").append(')')
    }
}
