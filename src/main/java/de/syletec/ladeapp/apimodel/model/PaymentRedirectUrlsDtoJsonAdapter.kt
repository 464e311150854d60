package de.syletec.ladeapp.apimodel.model

import Q3.e_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * No property has a default, so no mask or reflective constructor is needed. The plain constructor
 * is always used.
 */
internal class PaymentRedirectUrlsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentRedirectUrlsDto>() {
  private val options: e_2 = e_2.t(
    "successUrl",
        "cancelUrl",
        "errorUrl"
  )

  /**
   * One adapter serves all three URLs. It can still return null, which the checks in fromJson
   * reject.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "successUrl")

  /**
   * A URL given as JSON null fails as soon as it is read. A URL that never appears fails after the
   * object ends. If a name repeats, the last value wins.
   */
  override fun fromJson(reader: JsonReader): PaymentRedirectUrlsDto? {
    var successUrl: String? = null
    var cancelUrl: String? = null
    var errorUrl: String? = null
    reader.j()
    while (reader.t()) {
      when (reader.V(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.Y()
          reader.a0()
        }
        0 -> {
          successUrl = stringAdapter.fromJson(reader)
          if (successUrl == null) {
            throw Util.l("successUrl", "successUrl", reader)
          }
        }
        1 -> {
          cancelUrl = stringAdapter.fromJson(reader)
          if (cancelUrl == null) {
            throw Util.l("cancelUrl", "cancelUrl", reader)
          }
        }
        2 -> {
          errorUrl = stringAdapter.fromJson(reader)
          if (errorUrl == null) {
            throw Util.l("errorUrl", "errorUrl", reader)
          }
        }
      }
    }
    reader.r()
    return PaymentRedirectUrlsDto(
        successUrl = successUrl ?: throw Util.f("successUrl", "successUrl", reader),
        cancelUrl = cancelUrl ?: throw Util.f("cancelUrl", "cancelUrl", reader),
        errorUrl = errorUrl ?: throw Util.f("errorUrl", "errorUrl", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentRedirectUrlsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.j()
    writer.s("successUrl")
    stringAdapter.toJson(writer, value_.successUrl)
    writer.s("cancelUrl")
    stringAdapter.toJson(writer, value_.cancelUrl)
    writer.s("errorUrl")
    stringAdapter.toJson(writer, value_.errorUrl)
    writer.k()
  }

  /**
   * 44 is "GeneratedJsonAdapter(" (21) plus the class name (22) plus ")" (1).
   */
  override fun toString(): String = StringBuilder(44).append("GeneratedJsonAdapter(").append("PaymentRedirectUrlsDto")
      .append(')').toString()
}
