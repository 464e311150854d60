/*
 * Reads and writes EnergyPriceDto as JSON with Moshi through delegate adapters resolved once in
 * the constructor. fromJson collects the three keys and records in mask0 whether
 * energyRestrictions appeared, so the data class default applies only when that key is absent. In
 * that case the DTO is built reflectively through Kotlin's default-argument constructor, cached in
 * constructorCache; otherwise the primary constructor is called.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalTime

class EnergyPriceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<EnergyPriceDto>() {
  private val options: JsonOptions = JsonOptions.of("startTime", "grossPrice", "energyRestrictions")


  private val localTimeAdapter: JsonAdapter<LocalTime> =
      moshi.adapter<LocalTime>(LocalTime::class.java, emptySet(), "startTime")


  private val priceDtoAdapter: JsonAdapter<PriceDto> =
      moshi.adapter<PriceDto>(PriceDto::class.java, emptySet(), "grossPrice")


  /**
   * Built from a parameterized List type with EnergyRestrictionDto elements, so each element is
   * read through that DTO's adapter.
   */
  private val energyRestrictionListAdapter: JsonAdapter<List<EnergyRestrictionDto>?> =
      moshi.adapter<List<EnergyRestrictionDto>?>(Types.newParameterizedType(MutableList::class.java,
      EnergyRestrictionDto::class.java), emptySet(), "energyRestrictions")


  /**
   * Volatile, so a constructor found by one thread is seen by others; concurrent first calls may
   * each do the lookup.
   */
  @Volatile
  private var constructorCache: Constructor<EnergyPriceDto>? = null

  override fun fromJson(reader: JsonReader): EnergyPriceDto {
    var startTime: LocalTime? = null
    var grossPrice: PriceDto? = null
    var energyRestrictions: List<EnergyRestrictionDto>? = null
    // All bits set means every defaultable parameter is still unset; bit 2 (0x4) matches
    // energyRestrictions, the third constructor parameter.
    var mask0 = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> startTime = localTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
            "startTime", reader)

        1 -> grossPrice = priceDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("grossPrice",
            "grossPrice", reader)

        2 -> {
          energyRestrictions = energyRestrictionListAdapter.fromJson(reader)
          // $mask is inverted (a 0 bit means present). So unset the present bit.
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals 0xfffffffb only when bit 2 was cleared because energyRestrictions was present; an
    // absent key leaves 0xffffffff and takes the else branch.
    return if (mask0 == 0xfffffffb.toInt()) {
      EnergyPriceDto(
          startTime = startTime ?: throw Util.missingProperty("startTime", "startTime",
              reader),
          grossPrice = grossPrice ?: throw Util.missingProperty("grossPrice", "grossPrice",
              reader),
          energyRestrictions = energyRestrictions
      )
    } else {
      // Mirrors Kotlin's default-argument constructor: the three properties, an int mask and a
      // marker; a set mask bit makes it use that property's default.
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<EnergyPriceDto> =
          this.constructorCache ?: EnergyPriceDto::class.java.getDeclaredConstructor(LocalTime::class.java,
          PriceDto::class.java, MutableList::class.java, Int::class.javaPrimitiveType!!,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      // The trailing null is the marker argument; the required fields are still checked before the
      // call.
      localConstructor.newInstance(
          startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
          grossPrice ?: throw Util.missingProperty("grossPrice", "grossPrice", reader),
          energyRestrictions,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: EnergyPriceDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("startTime")
    localTimeAdapter.toJson(writer, value.startTime)
    writer.name("grossPrice")
    priceDtoAdapter.toJson(writer, value.grossPrice)
    writer.name("energyRestrictions")
    energyRestrictionListAdapter.toJson(writer, value.energyRestrictions)
    writer.endObject()
  }

  override fun toString(): String {
    // Capacity 36 is 21 + 14 + 1 characters.
    return buildString(36) {
      append("GeneratedJsonAdapter(")
      append("EnergyPriceDto")
      append(')')
    }
  }
}
