/*
 * Converts PatchAddressDto to and from a JSON object with five optional, nullable keys. fromJson
 * reads each matched key through a String or CountryCode adapter and clears that key's bit in a
 * mask. If all five keys appeared, it calls the normal constructor. Otherwise it looks up Kotlin's
 * default-argument constructor, caches it in constructorRef, and passes the mask so that absent
 * properties take their defaults. toJson writes all five names in declaration order.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.CountryCode
import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER

class PatchAddressDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PatchAddressDto>() {
  private val options: JsonOptions = JsonOptions.of(
      "streetName", 
      "houseNumber", 
      "city", 
      "zipCode", 
      "country"
  )

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "streetName")

  /**
   * Country values go through whatever adapter the Moshi instance supplies for CountryCode.
   */
  private val nullableCountryCodeAdapter: JsonAdapter<CountryCode?> =
      moshi.adapter<CountryCode?>(CountryCode::class.java, emptySet(), "country")

  @Volatile
  private var constructorRef: Constructor<PatchAddressDto>? = null

  public override fun fromJson(reader: JsonReader): PatchAddressDto {
    var streetName: String? = null
    var houseNumber: String? = null
    var city: String? = null
    var zipCode: String? = null
    var country: CountryCode? = null
    // A bit stays set while its property is absent and needs its default value.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          streetName = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          houseNumber = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          city = nullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          zipCode = nullableStringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          country = nullableCountryCodeAdapter.fromJson(reader)
          // 0x10 is bit 4, the fifth key, country.
          mask = mask and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -32 is -1 with bits 0 to 4 cleared, so every key appeared. With only city and country
    // present, the mask is -1 & ~4 & ~0x10 = -21, and the default constructor fills in streetName,
    // houseNumber and zipCode.
    if (mask == -32) {
      return PatchAddressDto(
          streetName = streetName,
          houseNumber = houseNumber,
          city = city,
          zipCode = zipCode,
          country = country
      )
    }
    // Some properties were absent: use the synthetic constructor that applies their defaults.
    val constructor = this.constructorRef ?: PatchAddressDto::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, String::class.java, String::class.java,
        CountryCode::class.java, Int::class.java, DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // The argument types given to getDeclaredConstructor must match the DTO's parameters plus the
    // trailing Int mask and the marker, or the lookup throws NoSuchMethodException. Adding a
    // property means changing the lookup, the mask bits and this call together.
    return constructor.newInstance(streetName, houseNumber, city, zipCode, country, mask, null)
  }

  public override fun toJson(writer: JsonWriter, value: PatchAddressDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("streetName")
    nullableStringAdapter.toJson(writer, value.streetName)
    writer.name("houseNumber")
    nullableStringAdapter.toJson(writer, value.houseNumber)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value.city)
    writer.name("zipCode")
    nullableStringAdapter.toJson(writer, value.zipCode)
    writer.name("country")
    // When a property is null, the writer's serializeNulls setting decides whether "country": null
    // is written or the pair is left out.
    nullableCountryCodeAdapter.toJson(writer, value.country)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PatchAddressDto").append(')') }
}
