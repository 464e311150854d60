/*
 * Reads and writes one page of operator previews as a JSON object with page, pageSize, data and
 * hasNext, and all four are required. fromJson matches each key against options by index and keeps
 * each value in a local nullable slot. It builds the DTO only after endObject, once every slot is
 * filled. The data list goes through a list adapter, which uses the adapter the Moshi instance has
 * for OperatorPreviewDto. toJson writes the same four keys in a fixed order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OperatorPageResponseDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OperatorPageResponseDto>() {
  /**
   * Order matters here: selectName returns the index of the matched name, so the when branches 0
   * to 3 must follow this list.
   */
  private val options: JsonOptions = JsonOptions.of(
      "page", 
      "pageSize", 
      "data", 
      "hasNext"
  )

  /**
   * One Int adapter serves both page and pageSize.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "page")

  private val listAdapter: JsonAdapter<List<OperatorPreviewDto>> =
      moshi.adapter<List<OperatorPreviewDto>>(Types.newParameterizedType(List::class.java,
      OperatorPreviewDto::class.java), emptySet(), "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "hasNext")

  public override fun fromJson(reader: JsonReader): OperatorPageResponseDto {
    var page: Int? = null
    var pageSize: Int? = null
    var data_: List<OperatorPreviewDto>? = null
    var hasNext: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required field fails here at once with unexpectedNull. A repeated key
        // just overwrites the earlier value.
        0 -> page = intAdapter.fromJson(reader) ?: throw unexpectedNull("page", "page", reader)
        1 -> pageSize = intAdapter.fromJson(reader) ?: throw unexpectedNull("pageSize",
            "pageSize", reader)
        2 -> data_ = listAdapter.fromJson(reader) ?: throw unexpectedNull("data_", "data", reader)
        3 -> hasNext = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasNext", "hasNext",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its slot null and throws missingProperty. For example, an
    // object without hasNext fails even when the other three keys are present.
    return OperatorPageResponseDto(
        page = page ?: throw missingProperty("page", "page", reader),
        pageSize = pageSize ?: throw missingProperty("pageSize", "pageSize", reader),
        data = data_ ?: throw missingProperty("data_", "data", reader),
        hasNext = hasNext ?: throw missingProperty("hasNext", "hasNext", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: OperatorPageResponseDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("page")
    intAdapter.toJson(writer, value.page)
    writer.name("pageSize")
    intAdapter.toJson(writer, value.pageSize)
    writer.name("data")
    listAdapter.toJson(writer, value.data)
    writer.name("hasNext")
    booleanAdapter.toJson(writer, value.hasNext)
    writer.endObject()
  }

  /**
   * The capacity 45 is the exact length of GeneratedJsonAdapter(OperatorPageResponseDto): 21 + 23
   * + 1 characters.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("OperatorPageResponseDto").append(')') }
}
