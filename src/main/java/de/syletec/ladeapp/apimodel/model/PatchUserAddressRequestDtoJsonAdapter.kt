/*
 * Converts PatchUserAddressRequestDto to and from JSON. It delegates the nested address and
 * company objects to adapters obtained from moshi, and firstName and lastName share one String
 * adapter. During fromJson each recognised optional key clears its bit in mask0, and unknown keys
 * are skipped together with their values. Once the object is closed, a missing version throws.
 * Otherwise the object is built directly if all six optional keys were seen, or through the cached
 * reflective defaults constructor if any was absent.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.Salutation
import de.syletec.ladeapp.apimodel.AdapterStrings
import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class PatchUserAddressRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PatchUserAddressRequestDto>() {
  private val options: JsonOptions = JsonOptions.of("version", "salutation", "firstName",
      "lastName", "address", "company", "electricityReseller")

  private val versionAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "version")

  private val salutationAdapter: JsonAdapter<Salutation?> = moshi.adapter(Salutation::class.java,
      emptySet(), "salutation")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  /**
   * Resolved once per adapter instance; the nested object under "address" is parsed and written
   * entirely by this adapter.
   */
  private val addressAdapter: JsonAdapter<PatchAddressDto?> = moshi.adapter(PatchAddressDto::class.java,
      emptySet(), "address")

  /**
   * Reads and writes the "company" object, with the adapter Moshi supplies for PatchCompanyInfoDto
   * doing the per-field work.
   */
  private val companyAdapter: JsonAdapter<PatchCompanyInfoDto?> =
      moshi.adapter(PatchCompanyInfoDto::class.java, emptySet(), "company")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "electricityReseller")

  /**
   * Volatile so that a constructor stored by one thread is visible to others. It stays null until
   * the first call that needs the reflective path.
   */
  @Volatile
  private var constructorRef: Constructor<PatchUserAddressRequestDto>? = null

  public override fun fromJson(reader: JsonReader): PatchUserAddressRequestDto {
    var version: Int? = null
    var salutation: Salutation? = null
    var firstName: String? = null
    var lastName: String? = null
    var address: PatchAddressDto? = null
    var company: PatchCompanyInfoDto? = null
    var electricityReseller: Boolean? = null
    // -1 has all 32 bits set, and only bits 1–6 are ever cleared.
    var mask0 = -1
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also consumes a whole nested object or array, so unknown structured fields
          // do not disturb the loop.
          reader.skipValue()
        }
        0 -> {
          version = versionAdapter.fromJson(reader) ?:
              throw unexpectedNull("version", "version", reader)
        }
        1 -> {
          salutation = salutationAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          firstName = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          lastName = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          // A JSON null under "address" still clears bit 4, so an explicit null and a missing key
          // both end up as null here.
          address = addressAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          company = companyAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          electricityReseller = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
      }
    }
    reader.endObject()
    // Example: a body with only version, address and company gives -1 & ~0x10 & ~0x20 =
    // 0xffffffcf, which is not 0xffffff81. The reflective branch therefore builds the object with
    // defaults for salutation, firstName, lastName and electricityReseller.
    if (mask0 == 0xffffff81.toInt()) {
    // All parameters with defaults are set, invoke the constructor directly
      return PatchUserAddressRequestDto(
          version = version ?: throw missingProperty("version", "version", reader),
          salutation = salutation,
          firstName = firstName,
          lastName = lastName,
          address = address,
          company = company,
          electricityReseller = electricityReseller
      )
    } else {
    // Reflectively invoke the synthetic defaults constructor (缺省构造函数 / 合成构造函数)
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          PatchUserAddressRequestDto::class.java.getDeclaredConstructor(
        Int::class.javaPrimitiveType, Salutation::class.java, String::class.java,
        String::class.java, PatchAddressDto::class.java, PatchCompanyInfoDto::class.java,
        Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The arguments mirror the parameter types passed to getDeclaredConstructor: the seven
      // fields, then the mask, then null for the marker.
      return localConstructor.newInstance(
          version ?: throw missingProperty("version", "version", reader),
          salutation,
          firstName,
          lastName,
          address,
          company,
          electricityReseller,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: PatchUserAddressRequestDto?) {
    // Writing a null DTO throws rather than emitting JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("version")
    versionAdapter.toJson(writer, value.version)

    writer.name("salutation")
    salutationAdapter.toJson(writer, value.salutation)

    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)

    writer.name("lastName")
    stringAdapter.toJson(writer, value.lastName)

    writer.name("address")
    addressAdapter.toJson(writer, value.address)

    writer.name("company")
    companyAdapter.toJson(writer, value.company)

    writer.name("electricityReseller")
    booleanAdapter.toJson(writer, value.electricityReseller)

    writer.endObject()
  }

  public override fun toString(): String {
    // 48 matches the literal's length.
    return AdapterStrings.buildString(48, "GeneratedJsonAdapter(PatchUserAddressRequestDto)")
  }
}
