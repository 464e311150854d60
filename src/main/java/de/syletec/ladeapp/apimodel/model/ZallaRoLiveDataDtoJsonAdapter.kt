/*
 * Reads and writes ZallaRoLiveDataDto as a JSON object with three keys. fromJson records in
 * localMask which keys appeared and uses the plain constructor only when all three did. Otherwise
 * it calls a reflective constructor, cached in constructorRef, that applies the Kotlin defaults
 * for the absent keys.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal
import java.time.OffsetDateTime

/**
 * Adapter for ZallaRoLiveDataDto. All three fields are optional, so a missing key never
 * throws.
 */
class ZallaRoLiveDataDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ZallaRoLiveDataDto>() {
  /**
   * Each index in this list is both the case number and the mask bit: updatedAt 0x1,
   * consumedEnergyKwh 0x2, currentPrice 0x4.
   */
  private val options: JsonOptions = JsonOptions.of("updatedAt", "consumedEnergyKwh", "currentPrice")

  private val updatedAtAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "updatedAt")

  private val consumedEnergyKwhAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "consumedEnergyKwh")

  private val currentPriceAdapter: JsonAdapter<PriceDto?> =
      moshi.adapter(PriceDto::class.java, emptySet(), "currentPrice")

  @Volatile
  private var constructorRef: Constructor<ZallaRoLiveDataDto>? = null

  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("ZallaRoLiveDataDto").append(')')
  }

  override fun fromJson(reader: JsonReader): ZallaRoLiveDataDto {
    var localMask = -1
    reader.beginObject()
    var updatedAt: OffsetDateTime? = null
    var consumedEnergyKwh: BigDecimal? = null
    var currentPrice: PriceDto? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          updatedAt = updatedAtAdapter.fromJson(reader)
          // The bit is cleared even for an explicit null, so the null is kept rather than replaced
          // by the default.
          localMask = localMask and 0x00000001.inv()
        }

        1 -> {
          consumedEnergyKwh = consumedEnergyKwhAdapter.fromJson(reader)
          localMask = localMask and 0x00000002.inv()
        }

        2 -> {
          currentPrice = currentPriceAdapter.fromJson(reader)
          localMask = localMask and 0x00000004.inv()
        }
      }
    }
    reader.endObject()
    // The mask equals the inverse of 7 only when all three bits were cleared. Example: JSON with
    // only updatedAt gives a mask of 0xFFFFFFFE, not 0xFFFFFFF8. Bits 0x2 and 0x4 stay set, so
    // consumedEnergyKwh and currentPrice take their defaults.
    if (localMask == 0x00000007.inv()) {
      return ZallaRoLiveDataDto(
          updatedAt = updatedAt,
          consumedEnergyKwh = consumedEnergyKwh,
          currentPrice = currentPrice,
      )
    } else {
      // Parameter types must match ZallaRoLiveDataDto's constructor order, followed by the Int
      // mask and the marker type. A mismatch makes getDeclaredConstructor throw
      // NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      val constructorLocal: Constructor<ZallaRoLiveDataDto> = this.constructorRef
          ?: ZallaRoLiveDataDto::class.java.getDeclaredConstructor(
              OffsetDateTime::class.java,
              BigDecimal::class.java,
              PriceDto::class.java,
              Int::class.javaPrimitiveType!!,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      return constructorLocal.newInstance(
          /* updatedAt */
          updatedAt,
          /* consumedEnergyKwh */
          consumedEnergyKwh,
          /* currentPrice */
          currentPrice,
          /* localMask */
          localMask,
          /* localDefaultConstructorMarker */
          null,
      )
    }
  }

  /**
   * Throws on a null DTO before writing anything. Otherwise it always writes all three keys,
   * including null values; whether those nulls reach the output depends on the adapters and the
   * writer.
   */
  override fun toJson(writer: JsonWriter, value_: ZallaRoLiveDataDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("updatedAt")
    updatedAtAdapter.toJson(writer, value_.updatedAt)
    writer.name("consumedEnergyKwh")
    consumedEnergyKwhAdapter.toJson(writer, value_.consumedEnergyKwh)
    writer.name("currentPrice")
    currentPriceAdapter.toJson(writer, value_.currentPrice)
    writer.endObject()
  }
}
