/*
 * Converts ColorSchemeDto to and from a JSON object with Moshi, using one String adapter for both
 * properties. Both primary and secondary are required, so there is no default handling and no
 * cached constructor. fromJson collects the two values and calls the constructor directly, and
 * toJson writes them in the same order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.syletec.ladeapp.apimodel.AdapterStrings

public class ColorSchemeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ColorSchemeDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("primary", "secondary")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(kotlin.String::class.java, emptySet(),
      "primary")

  public override fun toString(): String = AdapterStrings.buildString(36, "GeneratedJsonAdapter(ColorSchemeDto)")

  public override fun fromJson(reader: JsonReader): ColorSchemeDto {
    reader.beginObject()
    var primary: String? = null
    var secondary: String? = null
    while (reader.hasNext()) {
      // Index 0 is primary and 1 is secondary, following options; any other name is skipped along
      // with its value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null is rejected at once; a repeated name keeps the last value.
          primary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primary", "primary",
              reader)
        }
        1 -> {
          secondary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secondary",
              "secondary", reader)
        }
      }
    }
    reader.endObject()
    // Reached only after the whole object is read; an absent primary is reported before an absent
    // secondary.
    return ColorSchemeDto(
        primary = primary ?: throw Util.missingProperty("primary", "primary", reader),
        secondary = secondary ?: throw Util.missingProperty("secondary", "secondary", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ColorSchemeDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("primary")
    stringAdapter.toJson(writer, value_.primary)
    writer.name("secondary")
    stringAdapter.toJson(writer, value_.secondary)
    writer.endObject()
  }
}
