/*
 * Converts ZallaRoContractDataDto, whose two String properties are both required, to and from JSON
 * through Moshi. fromJson fails in two cases: when either value is a JSON null while it is being
 * read, and when either name never appeared by the end of the object. It skips unknown names.
 * toJson writes chargingCardId and then providerId.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ZallaRoContractDataDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ZallaRoContractDataDto>() {
  /**
   * selectName returns index 0 or 1 for these names, matching the when branches in fromJson.
   */
  private val options: JsonOptions = JsonOptions.of("chargingCardId", "providerId")

  /**
   * One adapter serves both fields, and the nulls checks in fromJson enforce that neither is null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "chargingCardId")

  override fun fromJson(reader: JsonReader): ZallaRoContractDataDto {
    var chargingCardId: String? = null
    var providerId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          chargingCardId = stringAdapter.fromJson(reader)
          // An explicit JSON null is rejected at once, and the error carries the reader's path. A
          // missing name is caught later by missingProperty instead.
          if (chargingCardId == null) {
            throw unexpectedNull("chargingCardId", "chargingCardId", reader)
          }
        }
        1 -> {
          providerId = stringAdapter.fromJson(reader)
          if (providerId == null) {
            throw unexpectedNull("providerId", "providerId", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local is still null here only if its name never appeared. If a name appeared twice, the
    // later value was kept.
    return ZallaRoContractDataDto(
        chargingCardId = chargingCardId ?: throw missingProperty("chargingCardId", "chargingCardId", reader),
        providerId = providerId ?: throw missingProperty("providerId", "providerId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ZallaRoContractDataDto?) {
    // A null value is rejected rather than written as a JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chargingCardId")
    stringAdapter.toJson(writer, value.chargingCardId)
    writer.name("providerId")
    stringAdapter.toJson(writer, value.providerId)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(50) {
        append("GeneratedJsonAdapter(").append("ZallaRoContractDataDto").append(')') }
  }
}
