/*
 * Converts AdhocPaymentRequestDto to and from a JSON object with Moshi. fromJson reads the four
 * fields in any order and passes the nested billing and payment objects to their own adapters, so
 * reading paymentData runs AdhocPaymentDataDto's adapter. No field has a default, so the DTO is
 * built with its primary constructor, with no mask or reflection.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("KotlinRedundantDiagnosticSuppress")
class AdhocPaymentRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AdhocPaymentRequestDto>() {

  /**
   * The indexes returned by selectName follow this order and pick the when branches below.
   */
  private val options: Options = Options.of("evseId", "tariffId", "billingData", "paymentData")

  /**
   * Shared by evseId and tariffId; null results are rejected in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "evseId")

  private val billingDataAdapter: JsonAdapter<AdhocBillingDataDto> =
      moshi.adapter(AdhocBillingDataDto::class.java, emptySet(), "billingData")

  private val paymentDataAdapter: JsonAdapter<AdhocPaymentDataDto> =
      moshi.adapter(AdhocPaymentDataDto::class.java, emptySet(), "paymentData")

  override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(AdhocPaymentRequestDto)") }
  override fun fromJson(reader: JsonReader): AdhocPaymentRequestDto {
    reader.beginObject()

    var evseId: String? = null
    var tariffId: String? = null
    var billingData: AdhocBillingDataDto? = null
    var paymentData: AdhocPaymentDataDto? = null

    // A key that appears twice is read twice, and the later value is kept.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          evseId = stringAdapter.fromJson(reader)
          // A present key with a JSON null value fails here, whereas an absent key fails only
          // after the whole object has been read.
          if (evseId == null) {
            throw Util.unexpectedNull("evseId", "evseId", reader)
          }
        }
        1 -> {
          tariffId = stringAdapter.fromJson(reader)
          if (tariffId == null) {
            throw Util.unexpectedNull("tariffId", "tariffId", reader)
          }
        }
        2 -> {
          billingData = billingDataAdapter.fromJson(reader)
          if (billingData == null) {
            throw Util.unexpectedNull("billingData", "billingData", reader)
          }
        }
        3 -> {
          paymentData = paymentDataAdapter.fromJson(reader)
          if (paymentData == null) {
            throw Util.unexpectedNull("paymentData", "paymentData", reader)
          }
        }
        else -> continue
      }
    }
    reader.endObject()

    // The first missing required key in argument order throws, so a missing evseId is reported
    // before the others.
    return AdhocPaymentRequestDto(
        evseId = evseId ?: throw Util.missingProperty("evseId", "evseId", reader),
        tariffId = tariffId ?: throw Util.missingProperty("tariffId", "tariffId", reader),
        billingData = billingData ?: throw Util.missingProperty("billingData", "billingData", reader),
        paymentData = paymentData ?: throw Util.missingProperty("paymentData", "paymentData", reader))
  }

  /**
   * Writes all four names in a fixed order; null input throws and needs nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: AdhocPaymentRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("evseId")
    stringAdapter.toJson(writer, value.evseId)

    writer.name("tariffId")
    stringAdapter.toJson(writer, value.tariffId)

    writer.name("billingData")
    billingDataAdapter.toJson(writer, value.billingData)

    writer.name("paymentData")
    paymentDataAdapter.toJson(writer, value.paymentData)

    writer.endObject()
  }
}
