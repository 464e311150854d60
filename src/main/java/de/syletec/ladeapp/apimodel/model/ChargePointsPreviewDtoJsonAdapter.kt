/*
 * Reads and writes ChargePointsPreviewDto as a JSON object with availableCount and totalCount,
 * both required integers. A single int adapter from Moshi serves both keys. fromJson collects them
 * into nullable locals and throws if either is null or absent. toJson writes them in a fixed
 * order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChargePointsPreviewDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChargePointsPreviewDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("availableCount", "totalCount")

  /**
   * The "availableCount" name only labels the lookup; the same adapter also reads and writes
   * totalCount.
   */
  @JvmField
  val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "availableCount")

  public override fun fromJson(reader: JsonReader): ChargePointsPreviewDto {
    // Boxed nullable Ints let a count of 0 be told apart from a key that never appeared.
    var availableCount: Int? = null
    var totalCount: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> availableCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availableCount", "availableCount",
            reader)
        1 -> totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount", "totalCount", reader)
      }
    }
    reader.endObject()

    // No relation between the two counts is checked, so any pair of ints is accepted as read.
    return ChargePointsPreviewDto(
        availableCount = availableCount ?: throw Util.missingProperty("availableCount",
            "availableCount", reader),
        totalCount = totalCount ?: throw Util.missingProperty("totalCount", "totalCount", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChargePointsPreviewDto?): Unit {
    // Null values are rejected; wrap the adapter with nullSafe() to write them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("availableCount")
    intAdapter.toJson(writer, value_.availableCount)

    writer.name("totalCount")
    intAdapter.toJson(writer, value_.totalCount)

    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ChargePointsPreviewDto").append(')')
    }
}
