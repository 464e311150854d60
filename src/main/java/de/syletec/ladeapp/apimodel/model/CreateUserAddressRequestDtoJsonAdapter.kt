/*
 * Converts JSON objects to and from CreateUserAddressRequestDto. fromJson selects keys by index,
 * rejects null or missing values for the four required properties, and tracks the three optional
 * ones in mask0. When all optional keys were present the constructor is called directly; otherwise
 * a cached reflective constructor receives the mask and fills defaults. toJson writes all seven
 * keys in declaration order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.api.enums.Salutation
import java.lang.reflect.Constructor

class CreateUserAddressRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateUserAddressRequestDto>() {
  /**
   * These positions are the indices matched by the when branches in fromJson, so the two must
   * change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "providerId", 
      "firstName", 
      "lastName", 
      "address", 
      "salutation", 
      "company", 
      "electricityReseller")

  /**
   * One non-null String adapter serves providerId, firstName and lastName, for both reading and
   * writing.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "providerId")

  private val addressAdapter: JsonAdapter<AddressDto> =
      moshi.adapter<AddressDto>(AddressDto::class.java, emptySet(), "address")

  private val salutationAdapter: JsonAdapter<Salutation?> =
      moshi.adapter<Salutation?>(Salutation::class.java, emptySet(), "salutation")

  private val companyAdapter: JsonAdapter<CompanyInfoDto?> =
      moshi.adapter<CompanyInfoDto?>(CompanyInfoDto::class.java, emptySet(), "company")

  /**
   * The boxed Boolean type matches the nullable electricityReseller parameter and the constructor
   * signature looked up in fromJson.
   */
  private val electricityResellerAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "electricityReseller")

  @Volatile
  private var cachedConstructor: Constructor<CreateUserAddressRequestDto>? = null

  public override fun fromJson(reader: JsonReader): CreateUserAddressRequestDto {
    var providerId: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var address: AddressDto? = null
    var salutation: Salutation? = null
    var company: CompanyInfoDto? = null
    var electricityReseller: Boolean? = null
    // salutation maps to bit 0x10 (parameter 4), company to 0x20 and electricityReseller to 0x40.
    // Each bit is cleared when its key appears, even with a null value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // providerId       
          providerId = stringAdapter.fromJson(reader)
          // Required strings reject an explicit null here; an absent key is caught by
          // missingProperty after the loop.
          if (providerId == null) {
            throw unexpectedNull("providerId", "providerId", reader)
          }
        }

        1 -> {
          // firstName       
          firstName = stringAdapter.fromJson(reader)
          if (firstName == null) {
            throw unexpectedNull("firstName", "firstName", reader)
          }
        }

        2 -> {
          // lastName       
          lastName = stringAdapter.fromJson(reader)
          if (lastName == null) {
            throw unexpectedNull("lastName", "lastName", reader)
          }
        }

        3 -> {
          // address       
          address = addressAdapter.fromJson(reader)
          if (address == null) {
            throw unexpectedNull("address", "address", reader)
          }
        }

        4 -> {
          // salutation       
          salutation = salutationAdapter.fromJson(reader)
          // 0xffffffef is the same as 0x10.inv(), so this clears only bit 4.
          mask0 = mask0 and 0xffffffef.toInt()
        }

        5 -> {
          // company       
          company = companyAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }

        6 -> {
          // electricityReseller       
          electricityReseller = electricityResellerAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }

        -1 -> {
          // Unknown name, skip       
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff8f is -1 without 0x10, 0x20 and 0x40. For example, a body with the required keys
    // plus salutation gives 0xffffffef and goes to the constructor below, where company and
    // electricityReseller get their null defaults.
    if (mask0 == 0xffffff8f.toInt()) {
      // All parameters with defaults are provided.
      @Suppress("UNCHECKED_CAST")
      return CreateUserAddressRequestDto(
        providerId = providerId ?: throw missingProperty("providerId", "providerId", reader),
        firstName = firstName ?: throw missingProperty("firstName", "firstName", reader),
        lastName = lastName ?: throw missingProperty("lastName", "lastName", reader),
        address = address ?: throw missingProperty("address", "address", reader),
        salutation = salutation as Salutation?,
        company = company as CompanyInfoDto?,
        electricityReseller = electricityReseller as Boolean?,
      )
    }
    // The parameter types must match the data class exactly, with the Int mask and the marker type
    // appended. Any mismatch makes getDeclaredConstructor throw NoSuchMethodException.
    val localConstructor: Constructor<CreateUserAddressRequestDto> = this.cachedConstructor
        ?:
        CreateUserAddressRequestDto::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, AddressDto::class.java, Salutation::class.java,
        CompanyInfoDto::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
    // Required values are checked again before the call, and the final null fills the marker
    // parameter.
    return localConstructor.newInstance(
        providerId ?: throw missingProperty("providerId", "providerId", reader),
        firstName ?: throw missingProperty("firstName", "firstName", reader),
        lastName ?: throw missingProperty("lastName", "lastName", reader),
        address ?: throw missingProperty("address", "address", reader),
        salutation,
        company,
        electricityReseller,
        mask0,
        null
    )
  }

  /**
   * Null input throws. Optional properties are still passed to their adapters, so null output
   * depends on the writer's null handling.
   */
  public override fun toJson(writer: JsonWriter, value_: CreateUserAddressRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("providerId")
    stringAdapter.toJson(writer, value_.providerId)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("address")
    addressAdapter.toJson(writer, value_.address)
    writer.name("salutation")
    salutationAdapter.toJson(writer, value_.salutation)
    writer.name("company")
    companyAdapter.toJson(writer, value_.company)
    writer.name("electricityReseller")
    electricityResellerAdapter.toJson(writer, value_.electricityReseller)
    writer.endObject()
  }

  public override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("CreateUserAddressRequestDto").append(')')
  }
}
