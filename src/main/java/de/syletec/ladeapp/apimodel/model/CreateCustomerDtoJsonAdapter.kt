/*
 * Converts JSON objects to and from CreateCustomerDto, writing the five known keys back in a fixed
 * order. fromJson reads values into locals and requires type and marketingConsent. It also records
 * in mask0 which of contact, contactPhoneNumber and companyName were present. It then calls the
 * constructor directly or, when any of those three was absent, a reflective constructor that
 * applies parameter defaults and is cached in cachedConstructor. All sub-adapters are fetched once
 * from the Moshi instance when the adapter is built.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.api.enums.CustomerType2
import java.lang.reflect.Constructor

class CreateCustomerDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateCustomerDto>() {
  /**
   * The order here fixes the indices that selectName returns in fromJson, so reordering these
   * names means renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "type", 
      "marketingConsent", 
      "contact", 
      "contactPhoneNumber", 
      "companyName")

  private val typeAdapter: JsonAdapter<CustomerType2> = moshi.adapter<CustomerType2>(CustomerType2::class.java,
      emptySet(), "type")

  private val marketingConsentAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "marketingConsent")

  private val contactAdapter: JsonAdapter<ContactInfoDto?> =
      moshi.adapter<ContactInfoDto?>(ContactInfoDto::class.java, emptySet(), "contact")

  private val contactPhoneNumberAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "contactPhoneNumber")

  /**
   * Volatile makes a constructor found on one thread visible to the others. A race between threads
   * only repeats the reflective lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<CreateCustomerDto>? = null

  public override fun fromJson(reader: JsonReader): CreateCustomerDto {
    var type: CustomerType2? = null
    var marketingConsent: Boolean? = null
    var contact: ContactInfoDto? = null
    var contactPhoneNumber: String? = null
    var companyName: String? = null
    // Each bit stands for a constructor parameter by position and starts set, which asks the
    // reflective constructor to use that parameter's default. Reading contact clears 0x4
    // (parameter 2), contactPhoneNumber clears 0x8 and companyName clears 0x10, even when the JSON
    // value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // type       
          type = typeAdapter.fromJson(reader)
          // An explicit JSON null for a required property fails here, while an absent key fails
          // only after the whole object has been read.
          if (type == null) {
            throw unexpectedNull("type", "type", reader)
          }
        }

        1 -> {
          // marketingConsent       
          marketingConsent = marketingConsentAdapter.fromJson(reader)
          if (marketingConsent == null) {
            throw unexpectedNull("marketingConsent", "marketingConsent", reader)
          }
        }

        2 -> {
          // contact       
          contact = contactAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }

        3 -> {
          contactPhoneNumber = contactPhoneNumberAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }

        4 -> {
          companyName = contactPhoneNumberAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }

        -1 -> {
          // Unknown name, skip       
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe3 is -1 with 0x4, 0x8 and 0x10 cleared, so this holds only when all three optional
    // keys appeared. For example, omitting companyName leaves mask0 at 0xfffffff3 and takes the
    // reflective path below.
    if (mask0 == 0xffffffe3.toInt()) {
      // All parameters with defaults are provided.
      @Suppress("UNCHECKED_CAST")
      return CreateCustomerDto(
        type = type ?: throw missingProperty("type", "type", reader),
        marketingConsent = marketingConsent ?: throw missingProperty("marketingConsent", "marketingConsent", reader),
        contact = contact as ContactInfoDto?,
        contactPhoneNumber = contactPhoneNumber as String?,
        companyName = companyName as String?,
      )
    }
    val localConstructor: Constructor<CreateCustomerDto> = this.cachedConstructor
        ?: CreateCustomerDto::class.java.getDeclaredConstructor(CustomerType2::class.java,
        Boolean::class.javaPrimitiveType, ContactInfoDto::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.cachedConstructor = it }
    // Bits still set in mask0 make the constructor use those parameters' defaults, and the
    // trailing null fills the marker parameter.
    return localConstructor.newInstance(
        type ?: throw missingProperty("type", "type", reader),
        marketingConsent ?: throw missingProperty("marketingConsent", "marketingConsent", reader),
        contact,
        contactPhoneNumber,
        companyName,
        mask0,
        null
    )
  }

  /**
   * A null value throws rather than writing JSON null. Every property is written, and nullable
   * ones go through adapters that can emit null.
   */
  public override fun toJson(writer: JsonWriter, value_: CreateCustomerDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("marketingConsent")
    marketingConsentAdapter.toJson(writer, value_.marketingConsent)
    writer.name("contact")
    contactAdapter.toJson(writer, value_.contact)
    writer.name("contactPhoneNumber")
    contactPhoneNumberAdapter.toJson(writer, value_.contactPhoneNumber)
    writer.name("companyName")
    contactPhoneNumberAdapter.toJson(writer, value_.companyName)
    writer.endObject()
  }

  /**
   * 39 is only the builder's initial capacity. The result is a fixed label naming
   * CreateCustomerDto.
   */
  public override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("CreateCustomerDto").append(')')
  }
}
