/*
 * Converts CompanyInfoDto to and from JSON with Moshi. name is required and non-null, while vatId
 * may be absent or null. fromJson tracks with one mask bit whether vatId was read. If it was not,
 * it calls a defaults constructor found by reflection and cached in cachedConstructor, so vatId
 * gets its declared default; otherwise it uses the plain constructor. toJson writes name and then
 * vatId.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.syletec.ladeapp.apimodel.AdapterStrings
import java.lang.reflect.Constructor

public class CompanyInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyInfoDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "vatId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(kotlin.String::class.java, emptySet(),
      "name")

  /**
   * A nullable String adapter, so a JSON null vatId is accepted.
   */
  private val vatIdAdapter: JsonAdapter<String?> = moshi.adapter(kotlin.String::class.java, emptySet(),
      "vatId")

  public override fun toString(): String = AdapterStrings.buildString(36, "GeneratedJsonAdapter(CompanyInfoDto)")

  @Volatile
  private var cachedConstructor: Constructor<CompanyInfoDto>? = null


  public override fun fromJson(reader: JsonReader): CompanyInfoDto {
    reader.beginObject()
    var name: String? = null
    var vatId: String? = null
    // Bit 1 stands for vatId, the second constructor parameter.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        1 -> {
          vatId = vatIdAdapter.fromJson(reader)
          // 0xfffffffd is ~2, that is -3. It is cleared for a JSON null too, so the null that was
          // read is used rather than the default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Equal only when vatId was present; a body holding just a name leaves mask0 at -1 and takes
    // the reflective path.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CompanyInfoDto(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        vatId = vatId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<CompanyInfoDto> = this.cachedConstructor ?:
          CompanyInfoDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.cachedConstructor = it }
      // With bit 1 still set, the constructor uses vatId's default of null; the final null fills
      // the marker parameter.
      return localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "name", reader),
          vatId,
          mask0,
          null
      )
    }
  }

  /**
   * vatId may be null; whether its name is still written depends on the writer's serializeNulls
   * setting.
   */
  public override fun toJson(writer: JsonWriter, value_: CompanyInfoDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("vatId")
    vatIdAdapter.toJson(writer, value_.vatId)
    writer.endObject()
  }
}
