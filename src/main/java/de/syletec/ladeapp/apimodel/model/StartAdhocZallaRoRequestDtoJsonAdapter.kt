/*
 * Converts StartAdhocZallaRoRequestDto to and from JSON with Moshi, handing consent and payment to
 * adapters resolved from the Moshi instance. None of the three properties has a default, so
 * fromJson needs no mask and builds the object with the primary constructor after the loop. A
 * property sent as JSON null throws unexpectedNull as soon as it is read, and one that never
 * appears throws missingProperty at construction.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StartAdhocZallaRoRequestDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<StartAdhocZallaRoRequestDto>() {
  /**
   * Indexes 0, 1 and 2 returned by selectName match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("installationId", "consent", "payment")

  private val installationIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "installationId")

  private val consentAdapter: JsonAdapter<AdhocChargingConsentDto> = moshi.adapter(AdhocChargingConsentDto::class.java,
      emptySet(), "consent")

  private val paymentAdapter: JsonAdapter<AdhocPaymentRequestDto> = moshi.adapter(AdhocPaymentRequestDto::class.java,
      emptySet(), "payment")

  override fun fromJson(reader: JsonReader): StartAdhocZallaRoRequestDto {
    var installationId: String? = null
    var consent: AdhocChargingConsentDto? = null
    var payment: AdhocPaymentRequestDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a name repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> installationId = installationIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("installationId",
            "installationId", reader)

        1 -> consent = consentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consent", "consent", reader)
        2 -> payment = paymentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payment", "payment", reader)
        -1 -> {
          // Unknown names are dropped together with their value, so extra fields in the input do
          // not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StartAdhocZallaRoRequestDto(
        installationId = installationId ?: throw Util.missingProperty("installationId", "installationId", reader),
        consent = consent ?: throw Util.missingProperty("consent", "consent", reader),
        payment = payment ?: throw Util.missingProperty("payment", "payment", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: StartAdhocZallaRoRequestDto?) {
    // Null is rejected outright rather than written as JSON null; wrapping this adapter with
    // nullSafe() is what handles it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("installationId")
    installationIdAdapter.toJson(writer, value.installationId)
    writer.name("consent")
    consentAdapter.toJson(writer, value.consent)
    writer.name("payment")
    paymentAdapter.toJson(writer, value.payment)
    writer.endObject()
  }

  /**
   * Capacity 55 is 21 for the prefix, 33 for "StartAdhocZallaRoRequestDto" and 1 for ")".
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("StartAdhocZallaRoRequestDto").append(')') }
}
