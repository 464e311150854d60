/*
 * Converts TariffPreviewDto to and from a JSON object with the keys name, type and
 * componentsPreview. The constructor resolves one delegate adapter per property from the given
 * Moshi, so a Moshi lacking an adapter for any of these types fails when this adapter is built
 * rather than while parsing. fromJson gathers the three values into nullable locals and builds the
 * DTO only after the object closes, while toJson writes the keys back in the same fixed order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.api.enums.TariffType
import com.squareup.moshi.Types

/**
 * Generated Kotlin class for TariffPreviewDto.
 */
public class TariffPreviewDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TariffPreviewDto>() {  
  public override fun toString(): String =
      buildString(38) {
        append("GeneratedJsonAdapter(").append("TariffPreviewDto").append(')') }

  /**
   * Key order here sets the indices that fromJson's when matches: name is 0, type 1,
   * componentsPreview 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "type",
      "componentsPreview")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  private val typeAdapter: JsonAdapter<TariffType> = moshi.adapter<TariffType>(TariffType::class.java,
      emptySet(), "type")

  private val componentsPreviewAdapter: JsonAdapter<List<ComponentsPreviewDto>> =
      moshi.adapter<List<ComponentsPreviewDto>>(
      Types.newParameterizedType(List::class.java, ComponentsPreviewDto::class.java), emptySet(),
      "componentsPreview")

  public override fun fromJson(reader: JsonReader): TariffPreviewDto {
    reader.beginObject()
    var name: String? = null
    var type: TariffType? = null
    var componentsPreview: List<ComponentsPreviewDto>? = null
    while (reader.hasNext()) {
      // selectName returns -1 for a key outside options without consuming it, which is why the
      // else branch skips the name before the value; a repeated key simply overwrites the earlier
      // value.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with a JsonDataException naming the property, while an
        // absent key is only caught after the loop.
        0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)
        1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        2 -> componentsPreview = componentsPreviewAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("componentsPreview", "componentsPreview", reader)
        else -> {  // Unknown property, skip!
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key that never appeared leaves its local null and throws missingProperty, checked in
    // argument order, so for {"name":"A"} the error names type; an empty componentsPreview array
    // is still accepted.
    return TariffPreviewDto(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        componentsPreview = componentsPreview ?: throw Util.missingProperty("componentsPreview", "componentsPreview", reader)
      )
  }

  @Suppress("NullChecks") 
  public override fun toJson(writer: JsonWriter, value_: TariffPreviewDto?) {
    // Moshi's nullSafe() wrapper would intercept null before this point; called directly with
    // null, the method throws rather than writing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("componentsPreview")
    componentsPreviewAdapter.toJson(writer, value_.componentsPreview)
    writer.endObject()
  }
}
