/*
 * Converts ZallaRoAdhocDataDto to and from JSON objects through Moshi. fromJson matches each name
 * against options by index, keeps the value in a local, and clears that property's bit in mask0;
 * it skips names it does not know. If all eleven properties arrived, it calls the primary
 * constructor directly. Otherwise it uses a reflective defaults constructor, which takes the mask
 * and is cached in constructorRef across calls. toJson writes the eleven names in the same order
 * as options and passes null values on to the delegate adapters.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.CountryCode
import app.api.enums.PaymentMethod
import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class ZallaRoAdhocDataDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ZallaRoAdhocDataDto>() {
  /**
   * selectName returns each name's position in this list, so that position must match its when
   * branch in fromJson and the bit that branch clears.
   */
  private val options: JsonOptions = JsonOptions.of("tariffId", "lastName", "firstName", "country",
      "email", "acceptedTermsAndConditionsDateTime", "acceptedDataPolicyDateTime",
      "maskedCreditCard", "paymentMethod", "txId", "reference")

  /**
   * One String adapter serves all six String properties, not only tariffId.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "tariffId")

  private val countryAdapter: JsonAdapter<CountryCode?> =
      moshi.adapter(CountryCode::class.java, emptySet(), "country")

  private val dateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "acceptedTermsAndConditionsDateTime")

  private val paymentMethodAdapter:
      JsonAdapter<PaymentMethod?> = moshi.adapter(PaymentMethod::class.java, emptySet(),
      "paymentMethod")

  /**
   * javaObjectType asks for the boxed java.lang.Long, which matches the nullable txId and the Long
   * parameter in the constructor lookup below.
   */
  private val txIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "txId")

  /**
   * Volatile makes a constructor cached by one thread visible to the others. If two threads race,
   * each looks up an equivalent constructor and the last write stays.
   */
  @Volatile
  private var constructorRef: Constructor<ZallaRoAdhocDataDto>? = null

  override fun fromJson(reader: JsonReader): ZallaRoAdhocDataDto {
    var result: ZallaRoAdhocDataDto
    // Starts with all 32 bits set, so bit i stays set while the property at options index i is
    // missing. For example, reading only tariffId and txId gives -1 and ~0x1 and ~0x200 =
    // 0xfffffdfe.
    var mask0 = -1
    var tariffId: String? = null
    var lastName: String? = null
    var firstName: String? = null
    var country: CountryCode? = null
    var email: String? = null
    var acceptedTermsAndConditionsDateTime: OffsetDateTime? = null
    var acceptedDataPolicyDateTime: OffsetDateTime? = null
    var maskedCreditCard: String? = null
    var paymentMethod: PaymentMethod? = null
    var txId: Long? = null
    var reference: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          tariffId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          lastName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          firstName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          country = countryAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          email = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          acceptedTermsAndConditionsDateTime = dateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          acceptedDataPolicyDateTime = dateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          maskedCreditCard = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          paymentMethod = paymentMethodAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          txId = txIdAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          reference = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All eleven properties were read; otherwise the defaults constructor fills in the missing ones.
    if (mask0 == 0xfffff800.toInt()) {
      @Suppress("UNCHECKED_CAST")
      result = ZallaRoAdhocDataDto(
        tariffId = tariffId,
        lastName = lastName,
        firstName = firstName,
        country = country,
        email = email,
        acceptedTermsAndConditionsDateTime = acceptedTermsAndConditionsDateTime,
        acceptedDataPolicyDateTime = acceptedDataPolicyDateTime,
        maskedCreditCard = maskedCreditCard,
        paymentMethod = paymentMethod,
        txId = txId,
        reference = reference
      )
    } else {

      // Looks up the Kotlin defaults constructor: the eleven property types, then the int mask and
      // the marker type. The reflective lookup runs only while constructorRef is empty.
      val localConstructor = constructorRef ?: ZallaRoAdhocDataDto::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, CountryCode::class.java,
          String::class.java, OffsetDateTime::class.java, OffsetDateTime::class.java,
          String::class.java, PaymentMethod::class.java, Long::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .apply { constructorRef = this }
      // Set bits in mask0 tell the constructor which arguments to replace with their declared
      // defaults, and the trailing null fills the marker parameter. Every default here is null, so
      // absent properties end up null either way.
      result = localConstructor.newInstance(
        tariffId,
        lastName,
        firstName,
        country,
        email,
        acceptedTermsAndConditionsDateTime,
        acceptedDataPolicyDateTime,
        maskedCreditCard,
        paymentMethod,
        txId,
        reference,
        mask0,

        null
      )
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: ZallaRoAdhocDataDto?) {
    // A null value is rejected rather than written as a JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is passed to its adapter, including nulls. Whether a null-valued name appears
    // in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("tariffId")
    stringAdapter.toJson(writer, value.tariffId)
    writer.name("lastName")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("country")
    countryAdapter.toJson(writer, value.country)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("acceptedTermsAndConditionsDateTime")
    dateTimeAdapter.toJson(writer, value.acceptedTermsAndConditionsDateTime)
    writer.name("acceptedDataPolicyDateTime")
    dateTimeAdapter.toJson(writer, value.acceptedDataPolicyDateTime)
    writer.name("maskedCreditCard")
    stringAdapter.toJson(writer, value.maskedCreditCard)
    writer.name("paymentMethod")
    paymentMethodAdapter.toJson(writer, value.paymentMethod)
    writer.name("txId")
    txIdAdapter.toJson(writer, value.txId)
    writer.name("reference")
    stringAdapter.toJson(writer, value.reference)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(47) {
        append("GeneratedJsonAdapter(").append("ZallaRoAdhocDataDto").append(')') }
  }
}
