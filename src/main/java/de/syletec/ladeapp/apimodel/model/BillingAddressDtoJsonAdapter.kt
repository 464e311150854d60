/*
 * Converts BillingAddressDto to and from JSON objects with Moshi. On read, each key is matched
 * against a fixed name table and its value is kept in a local variable. A bit mask records which
 * of the defaulted properties appeared. After the object ends, the result is built either with the
 * plain constructor or with the Kotlin default-argument constructor, which is found by reflection
 * and cached. On write, all eight keys are emitted in declaration order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.api.enums.CountryCode
import java.lang.reflect.Constructor

class BillingAddressDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BillingAddressDto>() {
  /**
   * Position in this list is the index that selectName returns, so the when branches below depend
   * on this order; -1 means the name matched none of them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName",
      "streetName", "houseNumber", "city", "zipCode", "companyName", "country")

  /**
   * One adapter serves all six required String fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  private val companyNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "companyName")

  private val countryAdapter: JsonAdapter<CountryCode?> = moshi.adapter(CountryCode::class.java,
      emptySet(), "country")

  /**
   * Looked up on the first read that omits a defaulted property and reused after that; Volatile
   * makes the stored reference visible to other threads.
   */
  @Volatile
  private var cachedConstructor: Constructor<BillingAddressDto>? = null

  override fun fromJson(reader: JsonReader): BillingAddressDto {
    var firstName: String? = null
    var lastName: String? = null
    var streetName: String? = null
    var houseNumber: String? = null
    var city: String? = null
    var zipCode: String? = null
    var companyName: String? = null
    var country: CountryCode? = null
    // Each set bit marks a constructor parameter that should take its declared default. Starting
    // at -1 sets every bit, and only bits 6 and 7, for companyName and country, are ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a required field throws here, while an absent key is only
          // reported after the loop as a missing property. A repeated key overwrites the earlier
          // value.
          firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
              "firstName", reader)
        }
        1 -> {
          lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
              "lastName", reader)
        }
        2 -> {
          streetName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streetName",
              "streetName", reader)
        }
        3 -> {
          houseNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("houseNumber",
              "houseNumber", reader)
        }
        4 -> {
          city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
        }
        5 -> {
          zipCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zipCode", "zipCode",
              reader)
        }
        6 -> {
          companyName = companyNameAdapter.fromJson(reader)
          // The bit is cleared whenever the key is present, even if its value is null, so an
          // explicit null is kept instead of the default.
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          country = countryAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
      }
    }
    reader.endObject()
    // When both optional keys are present, -1 with bits 6 and 7 cleared is 0xffffff3f, and the
    // plain constructor suffices. For example, JSON without "country" leaves 0xffffffbf and takes
    // the else branch.
    if (mask0 == 0xffffff3f.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return BillingAddressDto(
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        streetName = streetName ?: throw Util.missingProperty("streetName", "streetName", reader),
        houseNumber = houseNumber ?: throw Util.missingProperty("houseNumber", "houseNumber",
            reader),
        city = city ?: throw Util.missingProperty("city", "city", reader),
        zipCode = zipCode ?: throw Util.missingProperty("zipCode", "zipCode", reader),
        companyName = companyName,
        country = country
      )
    } else {
      // The synthetic constructor takes the eight values plus the mask and a marker argument,
      // passed here as null. For every bit still set, it uses the declared default instead of the
      // passed value.
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<BillingAddressDto> = this.cachedConstructor ?:
          BillingAddressDto::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, CountryCode::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      return localConstructor.newInstance(
        firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        streetName ?: throw Util.missingProperty("streetName", "streetName", reader),
        houseNumber ?: throw Util.missingProperty("houseNumber", "houseNumber", reader),
        city ?: throw Util.missingProperty("city", "city", reader),
        zipCode ?: throw Util.missingProperty("zipCode", "zipCode", reader),
        companyName,
        country,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BillingAddressDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("streetName")
    stringAdapter.toJson(writer, value_.streetName)
    writer.name("houseNumber")
    stringAdapter.toJson(writer, value_.houseNumber)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("zipCode")
    stringAdapter.toJson(writer, value_.zipCode)
    // companyName and country are passed to their adapters even when they are null, rather than
    // being skipped here.
    writer.name("companyName")
    companyNameAdapter.toJson(writer, value_.companyName)
    writer.name("country")
    countryAdapter.toJson(writer, value_.country)
    writer.endObject()
  }

  /**
   * A capacity of 39 is the exact length: 21 characters of prefix, 17 of the class name and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BillingAddressDto").append(')') }
}
