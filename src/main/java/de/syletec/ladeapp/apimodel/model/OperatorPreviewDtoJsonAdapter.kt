/*
 * Converts OperatorPreviewDto to and from a JSON object with the keys bdewId and partnerName.
 * fromJson collects both values into locals while walking the object and skips unknown keys
 * together with their values. It constructs the DTO only when both keys were present and non-null.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OperatorPreviewDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OperatorPreviewDto>() {
  private val options: JsonOptions = JsonOptions.of(
      "bdewId", 
      "partnerName"
  )

  /**
   * Both properties share this single String adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "bdewId")

  public override fun fromJson(reader: JsonReader): OperatorPreviewDto {
    var bdewId: String? = null
    var partnerName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws unexpectedNull at once, rather than waiting for the end of the
        // object.
        0 -> bdewId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("bdewId", "bdewId",
            reader)
        1 -> partnerName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("partnerName",
            "partnerName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key throws missingProperty after endObject, so {"bdewId":"x"} fails on
    // partnerName.
    return OperatorPreviewDto(
        bdewId = bdewId ?: throw missingProperty("bdewId", "bdewId", reader),
        partnerName = partnerName ?: throw missingProperty("partnerName", "partnerName", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: OperatorPreviewDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bdewId")
    stringAdapter.toJson(writer, value.bdewId)
    writer.name("partnerName")
    stringAdapter.toJson(writer, value.partnerName)
    writer.endObject()
  }

  /**
   * 40 is the length of GeneratedJsonAdapter(OperatorPreviewDto): 21 + 18 + 1 characters.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("OperatorPreviewDto").append(')') }
}
