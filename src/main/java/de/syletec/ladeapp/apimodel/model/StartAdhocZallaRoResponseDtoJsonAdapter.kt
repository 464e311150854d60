/*
 * Converts StartAdhocZallaRoResponseDto to and from JSON with Moshi. zallaRo and redirectUrl are
 * required: they throw unexpectedNull when sent as null and missingProperty when absent.
 * payoneUserId may be null or missing. fromJson records in a bit mask whether payoneUserId was
 * present. If it was absent, fromJson calls Kotlin's synthetic defaults constructor, found by
 * reflection and cached in constructorRef, so the declared default applies.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StartAdhocZallaRoResponseDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<StartAdhocZallaRoResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("zallaRo", "redirectUrl", "payoneUserId")

  private val zallaRoAdapter: JsonAdapter<ZallaRoDto> = moshi.adapter(ZallaRoDto::class.java,
      emptySet(), "zallaRo")

  private val redirectUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "redirectUrl")

  /**
   * Uses the boxed Long type so that a JSON null for payoneUserId reads as null instead of
   * failing.
   */
  private val payoneUserIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "payoneUserId")

  @Volatile
  private var constructorRef: Constructor<StartAdhocZallaRoResponseDto>? = null

  override fun fromJson(reader: JsonReader): StartAdhocZallaRoResponseDto {

    var payoneUserId: Long? = null
    // All bits are set here; bit 2 stands for payoneUserId, the third constructor parameter.
    var mask = -1
    var zallaRo: ZallaRoDto? = null
    var redirectUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> zallaRo = zallaRoAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("zallaRo", "zallaRo", reader)

        1 -> redirectUrl = redirectUrlAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("redirectUrl", "redirectUrl", reader)

        2 -> {
          payoneUserId = payoneUserIdAdapter.fromJson(reader)
          // Clears bit 2 (value 4), giving 0xfffffffb or -5, so the primary constructor is used
          // even when the value read is null.
          mask = mask and 0xfffffffb.toInt()
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every defaulted parameter was present in the JSON, so the primary constructor can be used
    if (mask == 0xfffffffb.toInt()) {
      return StartAdhocZallaRoResponseDto(
        zallaRo = zallaRo ?: throw Util.missingProperty("zallaRo", "zallaRo", reader),
        redirectUrl = redirectUrl ?: throw Util.missingProperty("redirectUrl", "redirectUrl", reader),
        payoneUserId = payoneUserId
      )
    } else {
      // Reached only when payoneUserId was absent, so mask stays -1; the synthetic constructor
      // takes the three properties, the int mask and a marker passed as null, and supplies the
      // default null.
      @Suppress("UNCHECKED_CAST")
      val constructor = this.constructorRef ?:
          StartAdhocZallaRoResponseDto::class.java.getDeclaredConstructor(ZallaRoDto::class.java,
          String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The required fields are still checked here, so a missing zallaRo or redirectUrl
      // throws rather than reaching the constructor.
      return constructor.newInstance(zallaRo ?: throw Util.missingProperty("zallaRo", "zallaRo",
          reader), redirectUrl ?: throw Util.missingProperty("redirectUrl", "redirectUrl", reader), payoneUserId,
          mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: StartAdhocZallaRoResponseDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("zallaRo")
    zallaRoAdapter.toJson(writer, value.zallaRo)
    writer.name("redirectUrl")
    redirectUrlAdapter.toJson(writer, value.redirectUrl)
    // Written even when null; whether the name then appears in the output depends on the writer's
    // serializeNulls setting.
    writer.name("payoneUserId")
    payoneUserIdAdapter.toJson(writer, value.payoneUserId)
    writer.endObject()
  }

  /**
   * Capacity 56 is 21 for the prefix, 34 for "StartAdhocZallaRoResponseDto" and 1 for ")".
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("StartAdhocZallaRoResponseDto").append(')') }
}
