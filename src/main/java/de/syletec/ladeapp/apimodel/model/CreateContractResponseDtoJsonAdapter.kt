/*
 * Converts CreateContractResponseDto to and from a JSON object with a single redirectUrl key,
 * using a String adapter from Moshi. The class has no defaults, so the result is built directly
 * without a mask or reflection.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateContractResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CreateContractResponseDto>() {

  private val options: JsonReader.Options = JsonReader.Options.of("redirectUrl")

  private val redirectUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "redirectUrl")

  override fun fromJson(reader: JsonReader): CreateContractResponseDto {
    var redirectUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null fails here at once. A missing key fails after endObject through
          // missingProperty.
          redirectUrl = redirectUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redirectUrl",
              "redirectUrl", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped with their values, so extra fields in a response do not break
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreateContractResponseDto(
        redirectUrl = redirectUrl ?: throw Util.missingProperty("redirectUrl", "redirectUrl", reader))
  }

  override fun toJson(writer: JsonWriter, value: CreateContractResponseDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("redirectUrl")
    redirectUrlAdapter.toJson(writer, value.redirectUrl)
    writer.endObject()
  }

  /**
   * Capacity 47 is the 21-character prefix, the 25-character class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(").append(
      "CreateContractResponseDto").append(')') }
}
