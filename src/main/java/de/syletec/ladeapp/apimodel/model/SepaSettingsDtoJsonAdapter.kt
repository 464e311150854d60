/*
 * Converts SepaSettingsDto to and from JSON with Moshi, using per-property adapters resolved from
 * the Moshi instance when the adapter is built. fromJson accepts names in any order and records in
 * a bit mask whether bic was present. It then builds the object either through the primary
 * constructor or through Kotlin's synthetic defaults constructor, which is found once by
 * reflection and cached. toJson writes the four names in a fixed order.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.IbanDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SepaSettingsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SepaSettingsDto>() {
  /**
   * selectName returns the index into this list, so 0 to 3 map to firstName, lastName, iban and
   * bic in the when below, and names not listed give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName", "iban", "bic")

  /**
   * Shared by firstName and lastName, since both are non-null Strings.
   */
  private val firstNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstName")

  private val ibanAdapter: JsonAdapter<IbanDto> = moshi.adapter(IbanDto::class.java, emptySet(), "iban")

  private val bicAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "bic")

  @Volatile
  private var constructorRef: Constructor<SepaSettingsDto>? = null

  override fun fromJson(reader: JsonReader): SepaSettingsDto {
    var firstName: String? = null
    var lastName: String? = null
    var iban: String? = null
    var bic: String? = null
    // All bits are set here; bit 3 stands for bic, the fourth parameter, and only the bic branch
    // clears it.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          firstName = firstNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
              "firstName", reader)
        }

        1 -> {
          lastName = firstNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
              "lastName", reader)
        }

        2 -> {
          // The IbanDto is unwrapped to its String value here and rewrapped with IbanDto(iban)
          // when the object is built.
          iban = ibanAdapter.fromJson(reader)?.value ?: throw Util.unexpectedNull("iban", "iban", reader)
        }

        3 -> {
          bic = bicAdapter.fromJson(reader)
          // Clears bit 3 even when bic is JSON null, so mask becomes 0xfffffff7 (-9) and the
          // primary constructor runs with bic null.
          mask = mask and 0xfffffff7.toInt()
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every defaulted parameter was present in the JSON, so the primary constructor can be used
    if (mask == 0xfffffff7.toInt()) {
      return SepaSettingsDto(
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        iban = IbanDto(iban ?: throw Util.missingProperty("iban", "iban", reader)),
        bic = bic
      )
    } else {
      // Reached when bic was absent, so mask stays -1 and the synthetic constructor gives bic its
      // default null; the trailing null fills the marker parameter.
      @Suppress("UNCHECKED_CAST")
      val constructor = this.constructorRef ?:
          SepaSettingsDto::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, IbanDto::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return constructor.newInstance(firstName ?: throw Util.missingProperty("firstName", "firstName",
          reader), lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
          IbanDto(iban ?: throw Util.missingProperty("iban", "iban", reader)), bic, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: SepaSettingsDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    firstNameAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    firstNameAdapter.toJson(writer, value.lastName)
    writer.name("iban")
    ibanAdapter.toJson(writer, value.iban)
    writer.name("bic")
    bicAdapter.toJson(writer, value.bic)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SepaSettingsDto").append(')') }
}
