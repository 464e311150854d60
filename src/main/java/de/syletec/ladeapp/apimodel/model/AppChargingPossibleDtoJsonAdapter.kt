/*
 * Converts AppChargingPossibleDto to and from a JSON object with Moshi. fromJson reads
 * chargingPossible, which must be present and non-null, and reason, which may be absent or null.
 * It tracks in a mask whether reason appeared. If reason appeared, the primary constructor is
 * called. Otherwise a reflectively found default-argument constructor receives the mask, so reason
 * takes its declared default.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.ChargingPossibility as ChargingPossible
import app.api.enums.BlockReason as LayoutDefaults
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("KotlinRedundantDiagnosticSuppress")
class AppChargingPossibleDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AppChargingPossibleDto>() {

  private val options: Options = Options.of("chargingPossible", "reason")

  private val chargingPossibleAdapter: JsonAdapter<ChargingPossible> =
      moshi.adapter(ChargingPossible::class.java, emptySet(), "chargingPossible")

  private val reasonAdapter: JsonAdapter<LayoutDefaults?> =
      moshi.adapter(LayoutDefaults::class.java, emptySet(), "reason")

  override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(AppChargingPossibleDto)") }
  /**
   * Resolved on the first read that lacks reason and reused afterwards; volatile, so a value
   * stored by one thread is visible to others.
   */
  @Volatile private var cachedConstructor: Constructor<AppChargingPossibleDto>? = null

  override fun fromJson(reader: JsonReader): AppChargingPossibleDto {
    // Bit 1 stands for reason; it stays set unless the reason key is read, even when its value is
    // null.
    var _mask0 = -1
    reader.beginObject()

    var chargingPossible: ChargingPossible? = null
    var reason: LayoutDefaults? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          chargingPossible = chargingPossibleAdapter.fromJson(reader)
          if (chargingPossible == null) {
            throw Util.unexpectedNull("chargingPossible", "chargingPossible", reader)
          }
        }
        1 -> {
          reason = reasonAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        else -> continue
      }
    }
    reader.endObject()

    // 0xfffffffd is -3, every bit except bit 1, so equality means reason was present. Example: a
    // body holding only chargingPossible leaves _mask0 at -1, which takes the else branch where
    // reason gets its default null.
    return if (_mask0 == 0xfffffffd.toInt()) {
        AppChargingPossibleDto(
            chargingPossible = chargingPossible ?: throw
                Util.missingProperty("chargingPossible", "chargingPossible", reader),
            reason = reason,
        )
    } else {
      // The lookup happens before chargingPossible is checked, so a missing chargingPossible still
      // fails, but only after the constructor is cached.
      val localConstructor: Constructor<AppChargingPossibleDto> = this.cachedConstructor
          ?: AppChargingPossibleDto::class.java.getDeclaredConstructor(ChargingPossible::class.java,
          LayoutDefaults::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      localConstructor.newInstance(
         chargingPossible ?: throw Util.missingProperty("chargingPossible", "chargingPossible", reader),
         reason,
         _mask0,
         null,
      )
    }
  }

  /**
   * Writes chargingPossible and then reason; null input throws unless the adapter is wrapped with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: AppChargingPossibleDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("chargingPossible")
    chargingPossibleAdapter.toJson(writer, value.chargingPossible)

    writer.name("reason")
    reasonAdapter.toJson(writer, value.reason)

    writer.endObject()
  }
}
