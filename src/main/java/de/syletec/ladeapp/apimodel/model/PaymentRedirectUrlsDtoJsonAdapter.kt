/*
 * Converts PaymentRedirectUrlsDto to and from JSON objects with Moshi. fromJson reads the three
 * keys in any order and skips unknown ones. Every field is required, so no defaults mask or
 * reflective constructor is needed. An explicit null fails while reading, and a missing key fails
 * once the object has been closed. toJson writes successUrl, cancelUrl and errorUrl in that order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PaymentRedirectUrlsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentRedirectUrlsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
    "successUrl",
        "cancelUrl",
        "errorUrl"
  )

  /**
   * Its type is non-null String, but fromJson still returns null for a JSON null, so each read
   * below is checked.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "successUrl")

  override fun fromJson(reader: JsonReader): PaymentRedirectUrlsDto? {
    var successUrl: String? = null
    var cancelUrl: String? = null
    var errorUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          successUrl = stringAdapter.fromJson(reader)
          // This error names the field whose JSON value was null, as distinct from a key that
          // never appeared.
          if (successUrl == null) {
            throw Util.unexpectedNull("successUrl", "successUrl", reader)
          }
        }
        1 -> {
          cancelUrl = stringAdapter.fromJson(reader)
          if (cancelUrl == null) {
            throw Util.unexpectedNull("cancelUrl", "cancelUrl", reader)
          }
        }
        2 -> {
          errorUrl = stringAdapter.fromJson(reader)
          if (errorUrl == null) {
            throw Util.unexpectedNull("errorUrl", "errorUrl", reader)
          }
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in argument order, so only the first absent one among successUrl,
    // cancelUrl and errorUrl is reported.
    return PaymentRedirectUrlsDto(
        successUrl = successUrl ?: throw Util.missingProperty("successUrl", "successUrl", reader),
        cancelUrl = cancelUrl ?: throw Util.missingProperty("cancelUrl", "cancelUrl", reader),
        errorUrl = errorUrl ?: throw Util.missingProperty("errorUrl", "errorUrl", reader)
    )
  }

  /**
   * Callers that need to write a null DTO must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: PaymentRedirectUrlsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("successUrl")
    stringAdapter.toJson(writer, value_.successUrl)
    writer.name("cancelUrl")
    stringAdapter.toJson(writer, value_.cancelUrl)
    writer.name("errorUrl")
    stringAdapter.toJson(writer, value_.errorUrl)
    writer.endObject()
  }

  /**
   * The capacity is 21 + 22 + 1: the prefix, the class name and the closing parenthesis.
   */
  override fun toString(): String = StringBuilder(44).append("GeneratedJsonAdapter(").append("PaymentRedirectUrlsDto")
      .append(')').toString()
}
