/*
 * Reads and writes ZallaRoPreviewDto as a JSON object with three required keys. fromJson reads
 * values into nullable locals. It rejects an explicit null on the spot and a missing key after the
 * object closes. Because there are no defaults, the plain constructor is always used and no mask
 * or reflection is needed.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.ZallaRoStatusApi
import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class ZallaRoPreviewDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ZallaRoPreviewDto>() {
  /**
   * selectName maps id to 0, chargingInitiatedDateTime to 1, status to 2, and any other key to -1.
   */
  private val options: JsonOptions = JsonOptions.of("id", "chargingInitiatedDateTime", "status")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val chargingInitiatedDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "chargingInitiatedDateTime")

  private val statusAdapter: JsonAdapter<ZallaRoStatusApi> =
      moshi.adapter(ZallaRoStatusApi::class.java, emptySet(), "status")

  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("ZallaRoPreviewDto").append(')')
  }

  override fun fromJson(reader: JsonReader): ZallaRoPreviewDto {
    reader.beginObject()
    var id: String? = null
    var chargingInitiatedDateTime: OffsetDateTime? = null
    var status: ZallaRoStatusApi? = null

    while (reader.hasNext()) {
      // Unknown keys are skipped with their values, and a repeated key overwrites the earlier
      // value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }

        1 -> {
          // A null timestamp throws unexpectedNull immediately, so one bad key fails the whole
          // object.
          chargingInitiatedDateTime = chargingInitiatedDateTimeAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(
                  "chargingInitiatedDateTime", "chargingInitiatedDateTime", reader
              )
        }

        2 -> {
          status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in parameter order, so if both id and status are absent, the error
    // names id.
    return ZallaRoPreviewDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        chargingInitiatedDateTime = chargingInitiatedDateTime ?: throw Util.missingProperty(
            "chargingInitiatedDateTime",
            "chargingInitiatedDateTime", reader
        ),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  /**
   * Throws on a null DTO before writing anything. Otherwise it always writes the three keys in a
   * fixed order.
   */
  override fun toJson(writer: JsonWriter, value_: ZallaRoPreviewDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("chargingInitiatedDateTime")
    chargingInitiatedDateTimeAdapter.toJson(writer, value_.chargingInitiatedDateTime)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
