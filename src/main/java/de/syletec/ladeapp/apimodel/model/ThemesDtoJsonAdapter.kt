/*
 * Converts ThemesDto to and from a JSON object with light and dark keys, each parsed as a
 * ColorSchemeDto. Unknown keys are skipped, a missing or null scheme throws, and output always
 * writes light before dark.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated Kotlin class for ThemesDto.
 */
public class ThemesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ThemesDto>() {  
  public override fun toString(): String =
      buildString(31) {
        append("GeneratedJsonAdapter(").append("ThemesDto").append(')') }

  private val options: JsonReader.Options = JsonReader.Options.of("light", "dark")

  /**
   * One delegate serves both properties since they share a type; the "light" label is only the
   * field name given to Moshi's lookup, not a restriction to the light scheme.
   */
  private val colorSchemeAdapter: JsonAdapter<ColorSchemeDto> =
      moshi.adapter<ColorSchemeDto>(ColorSchemeDto::class.java, emptySet(), "light")

  public override fun fromJson(reader: JsonReader): ThemesDto {
    reader.beginObject()
    var light: ColorSchemeDto? = null
    var dark: ColorSchemeDto? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> light = colorSchemeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("light",
            "light", reader)
        // Uses the same adapter as light; only the target local and the name in the error differ.
        1 -> dark = colorSchemeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dark",
            "dark", reader)
        else -> {  // Unknown property, skip!
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If both keys are missing, light is reported because it is checked first.
    return ThemesDto(
        light = light ?: throw Util.missingProperty("light", "light", reader),
        dark = dark ?: throw Util.missingProperty("dark", "dark", reader)
      )
  }

  @Suppress("NullChecks") 
  public override fun toJson(writer: JsonWriter, value_: ThemesDto?) {
    // Null input throws; nullSafe() is needed to write JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("light")
    colorSchemeAdapter.toJson(writer, value_.light)
    writer.name("dark")
    colorSchemeAdapter.toJson(writer, value_.dark)
    writer.endObject()
  }
}
