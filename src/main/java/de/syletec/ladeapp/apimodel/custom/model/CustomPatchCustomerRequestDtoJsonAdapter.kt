/*
 * Reads and writes CustomPatchCustomerRequestDto with Moshi. fromJson records in a bit mask which
 * defaulted fields appeared. When all of them appeared, it calls the constructor directly;
 * otherwise it calls the synthetic defaults constructor, found by reflection and cached in
 * constructorRef. toJson writes all four keys in a fixed order.
 */
package de.syletec.ladeapp.apimodel.custom.model

import de.syletec.ladeapp.apimodel.SerializeNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class CustomPatchCustomerRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CustomPatchCustomerRequestDto>() {
  /**
   * The key order fixes the selectName indexes 0 to 3 used by the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("version", "phoneNumber", "companyName",
      "marketingConsent")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "version")

  /**
   * Resolved with the SerializeNull qualifier, so phoneNumber uses whatever adapter this Moshi
   * instance registers for that annotation.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf(SerializeNull()), "phoneNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "companyName")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "marketingConsent")

  /**
   * Filled on the first read that lacks some optional key; volatile so a reference stored by one
   * thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<CustomPatchCustomerRequestDto>? = null

  override fun fromJson(reader: JsonReader): CustomPatchCustomerRequestDto {
    var version: Int? = null
    var phoneNumber: String? = null
    var companyName: String? = null
    var marketingConsent: Boolean? = null
    // Starts with every bit set, and bits 1, 2 and 3 are cleared when phoneNumber, companyName and
    // marketingConsent are seen; a bit still set tells the defaults constructor to use that
    // parameter's default.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for version throws unexpectedNull; version has no default, so it has
          // no mask bit.
          version = intAdapter.fromJson(reader) ?: throw unexpectedNull("version", "version", reader)
        }
        1 -> {
          phoneNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          companyName = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          marketingConsent = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff1 is all ones with bits 1 to 3 cleared, so it means all three optional keys were
    // present; if only phoneNumber came, mask0 is 0xfffffffd and the reflective branch runs.
    return if (mask0 == 0xfffffff1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CustomPatchCustomerRequestDto(
          version = version ?: throw missingProperty("version", "version", reader),
          phoneNumber = phoneNumber,
          companyName = companyName,
          marketingConsent = marketingConsent
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          CustomPatchCustomerRequestDto::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      // The mask and a null marker complete the synthetic signature; a missing version still
      // throws before the call.
      localConstructor.newInstance(
          version ?: throw missingProperty("version", "version", reader),
          phoneNumber,
          companyName,
          marketingConsent,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CustomPatchCustomerRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("version")
    intAdapter.toJson(writer, value_.version)
    // Each name is written even when its value is null; whether the null reaches the output
    // depends on the writer's serializeNulls setting or the qualified adapter.
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("companyName")
    stringAdapter.toJson(writer, value_.companyName)
    writer.name("marketingConsent")
    nullableBooleanAdapter.toJson(writer, value_.marketingConsent)
    writer.endObject()
  }

  /**
   * 51 is the length of GeneratedJsonAdapter(CustomPatchCustomerRequestDto): 21 + 29 + 1.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("CustomPatchCustomerRequestDto").append(')')
    }
}
