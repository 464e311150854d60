package de.syletec.ladeapp.apimodel.model

import app.ui.map.JsonOptions
import j8.JsonAdapter
import j8.JsonReader
import j8.JsonWriter
import j8.Moshi
import l8.Util

class ChargeStationByQrCodeRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChargeStationByQrCodeRequestDto>() {
  private val options: JsonOptions = JsonOptions.of("qrCodeContent")

  private val qrCodeContentAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "qrCodeContent")

  /**
   * 53 is the 21-character prefix plus the 31-character class name plus the closing parenthesis.
   */
  override fun toString(): String = buildString(53) {
    append("GeneratedJsonAdapter(").append("ChargeStationByQrCodeRequestDto").append(')')
  }

  override fun fromJson(reader: JsonReader): ChargeStationByQrCodeRequestDto {
    reader.j()
    var qrCodeContent: String? = null

    while (reader.t()) {
      when (reader.V(options)) {
        -1 -> {
          reader.Y()
          reader.a0()
        }

        0 -> {
          // A null value throws immediately; an absent key is caught after the loop.
          qrCodeContent = qrCodeContentAdapter.fromJson(reader) ?: throw Util.l("qrCodeContent",
              "qrCodeContent", reader
          )
        }
      }
    }
    reader.r()
    return ChargeStationByQrCodeRequestDto(
        qrCodeContent = qrCodeContent ?: throw Util.f("qrCodeContent", "qrCodeContent", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChargeStationByQrCodeRequestDto?): Unit {
    // A null request is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.j()
    writer.s("qrCodeContent")
    qrCodeContentAdapter.toJson(writer, value_.qrCodeContent)
    writer.k()
  }
}
