/*
 * Converts PatchCustomerRequestDto to and from JSON. fromJson matches keys by their index in
 * options, collects the values in locals and clears one mask bit for each optional key it sees.
 * version has no bit and must be present and non-null. The constructor is called directly when all
 * six optional keys appeared; otherwise it is called reflectively through the defaults constructor
 * with the mask, and that constructor is cached after its first lookup. toJson writes all seven
 * keys in declaration order.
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

public class PatchCustomerRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PatchCustomerRequestDto>() {
  /**
   * This order fixes the indexes 0–6 that selectName returns and that the when branches below
   * expect, so the branches must change with it if a key is added or moved.
   */
  private val options: JsonOptions = JsonOptions.of("version", "salutation", "firstName",
      "lastName", "phoneNumber", "companyName", "marketingConsent")

  private val versionAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "version")

  private val salutationAdapter: JsonAdapter<Salutation?> = moshi.adapter(Salutation::class.java,
      emptySet(), "salutation")

  /**
   * This one adapter serves all four string properties.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "marketingConsent")

  @Volatile
  private var constructorRef: Constructor<PatchCustomerRequestDto>? = null

  public override fun fromJson(reader: JsonReader): PatchCustomerRequestDto {
    var version: Int? = null
    var salutation: Salutation? = null
    var firstName: String? = null
    var lastName: String? = null
    var phoneNumber: String? = null
    var companyName: String? = null
    var marketingConsent: Boolean? = null
    // Bit n is cleared when the key at index n is read. Bit 0 is never touched because version has
    // no default.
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
          // An explicit JSON null for version fails here, while a missing key fails only after the
          // object ends.
          version = versionAdapter.fromJson(reader) ?: throw unexpectedNull("version", "version", reader)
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
          phoneNumber = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          companyName = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          marketingConsent = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
      }
    }
    reader.endObject()
    // 0xffffff81 keeps bits 0 and 7–31 set and clears bits 1–6. For
    // {"version":3,"phoneNumber":"1"} the mask is 0xffffffef, so bits 1, 2, 3, 5 and 6 stay set
    // and the defaults constructor fills those five fields with null.
    if (mask0 == 0xffffff81.toInt()) {
    // All parameters with defaults are set, invoke the constructor directly
      return PatchCustomerRequestDto(
          version = version ?: throw missingProperty("version", "version", reader),
          salutation = salutation,
          firstName = firstName,
          lastName = lastName,
          phoneNumber = phoneNumber,
          companyName = companyName,
          marketingConsent = marketingConsent
      )
    } else {
    // Reflectively invoke the synthetic defaults constructor (缺省构造函数 / 合成构造函数)
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          PatchCustomerRequestDto::class.java.getDeclaredConstructor(
        Int::class.javaPrimitiveType, Salutation::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter that separates the defaults constructor from
      // the primary one.
      return localConstructor.newInstance(
          version ?: throw missingProperty("version", "version", reader),
          salutation,
          firstName,
          lastName,
          phoneNumber,
          companyName,
          marketingConsent,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: PatchCustomerRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    // Null properties are also passed to the adapters; whether they appear as JSON null depends on
    // the writer's serializeNulls setting.
    writer.name("version")
    versionAdapter.toJson(writer, value.version)

    writer.name("salutation")
    salutationAdapter.toJson(writer, value.salutation)

    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)

    writer.name("lastName")
    stringAdapter.toJson(writer, value.lastName)

    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value.phoneNumber)

    writer.name("companyName")
    stringAdapter.toJson(writer, value.companyName)

    writer.name("marketingConsent")
    booleanAdapter.toJson(writer, value.marketingConsent)

    writer.endObject()
  }

  public override fun toString(): String {
    // 45 is the length of the literal.
    return AdapterStrings.buildString(45, "GeneratedJsonAdapter(PatchCustomerRequestDto)")
  }
}
