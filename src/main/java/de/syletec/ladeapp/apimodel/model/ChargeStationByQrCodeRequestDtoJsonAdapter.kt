/*
 * Converts ChargeStationByQrCodeRequestDto to and from a JSON object with one required key.
 * fromJson reads keys through the options table, keeps the last qrCodeContent it sees, skips all
 * other keys, and builds the DTO after the object closes. toJson always writes that one key.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChargeStationByQrCodeRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChargeStationByQrCodeRequestDto>() {
  /**
   * selectName returns a key's index in this list (0 for qrCodeContent) or -1 for any other key.
   */
  private val options: JsonOptions = JsonOptions.of("qrCodeContent")

  private val qrCodeContentAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "qrCodeContent")

  /**
   * Capacity 53 is the exact length of the result: 21 for the prefix, 31 for the type name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(53) {
    append("GeneratedJsonAdapter(").append("ChargeStationByQrCodeRequestDto").append(')')
  }

  override fun fromJson(reader: JsonReader): ChargeStationByQrCodeRequestDto {
    reader.beginObject()
    var qrCodeContent: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // An explicit JSON null fails here at once, while a missing key is caught only after the
          // loop.
          qrCodeContent = qrCodeContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qrCodeContent",
              "qrCodeContent", reader
          )
        }
      }
    }
    reader.endObject()
    return ChargeStationByQrCodeRequestDto(
        qrCodeContent = qrCodeContent ?: throw Util.missingProperty("qrCodeContent", "qrCodeContent", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChargeStationByQrCodeRequestDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("qrCodeContent")
    qrCodeContentAdapter.toJson(writer, value_.qrCodeContent)
    writer.endObject()
  }
}
