/*
 * Reads and writes EnergyRestrictionDto as a JSON object with Moshi, using a BigDecimal adapter
 * for startsAtKwh and the PriceDto adapter for grossPrice. fromJson fills nullable locals, skips
 * unknown keys and builds the DTO after endObject. toJson writes both keys in the same order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class EnergyRestrictionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<EnergyRestrictionDto>() {
  private val options: JsonOptions = JsonOptions.of("startsAtKwh", "grossPrice")

  /**
   * Moshi has no built-in BigDecimal adapter, so the Moshi given must have one registered or this
   * lookup throws.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "startsAtKwh")

  private val priceDtoAdapter: JsonAdapter<PriceDto> = moshi.adapter<PriceDto>(PriceDto::class.java, emptySet(), "grossPrice")

  override fun fromJson(reader: JsonReader): EnergyRestrictionDto {
    var startsAtKwh: BigDecimal? = null
    var grossPrice: PriceDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here, while a missing key throws later when the DTO is built; a
        // repeated key keeps its last value.
        0 -> startsAtKwh = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startsAtKwh", "startsAtKwh", reader)
        1 -> grossPrice = priceDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("grossPrice", "grossPrice", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EnergyRestrictionDto(
        startsAtKwh = startsAtKwh ?: throw Util.missingProperty("startsAtKwh", "startsAtKwh", reader),
        grossPrice = grossPrice ?: throw Util.missingProperty("grossPrice", "grossPrice", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: EnergyRestrictionDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("startsAtKwh")
    bigDecimalAdapter.toJson(writer, value.startsAtKwh)
    writer.name("grossPrice")
    priceDtoAdapter.toJson(writer, value.grossPrice)
    writer.endObject()
  }

  /**
   * Capacity 42 is 21 + 20 + 1 characters.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("EnergyRestrictionDto").append(')')
  }
}
