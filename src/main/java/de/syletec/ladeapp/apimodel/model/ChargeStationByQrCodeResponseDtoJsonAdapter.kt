/*
 * Converts ChargeStationByQrCodeResponseDto to and from JSON with Moshi. fromJson matches field
 * names through options, passes values to the two String adapters, and records in a bit mask which
 * defaulted parameters it saw. toJson writes both fields in a fixed order. A constructor found by
 * reflection is cached between calls and used when evseId is absent.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChargeStationByQrCodeResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChargeStationByQrCodeResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("stationId", "evseId")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "stationId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "evseId")

  @Volatile
  private var constructorRef: Constructor<ChargeStationByQrCodeResponseDto>? = null

  override fun fromJson(reader: JsonReader): ChargeStationByQrCodeResponseDto {
    var stationId: String? = null
    var evseId: String? = null
    // Every bit starts set; a cleared bit marks a defaulted parameter whose value came from JSON,
    // here bit 1 for evseId.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when(reader.selectName(options)) {
        0 -> {
          // A stationId that is present but null fails at once, since the property is non-null.
          stationId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("stationId", "stationId", reader)
        }
        1 -> {
          evseId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffd).toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // The mask matches only when evseId appeared, so the plain constructor gets both values;
    // otherwise the mask stays -1.
    return if (mask0 == 0xfffffffd.toInt()) {
      ChargeStationByQrCodeResponseDto(
        stationId = stationId ?: throw Util.missingProperty("stationId", "stationId", reader),
        evseId = evseId
      )
    } else {
      // Example: {"stationId":"A"} leaves mask0 at -1, so this synthetic constructor receives the
      // mask and lets evseId take its declared default of null; the lookup is stored for later
      // calls.
      val localConstructor = this.constructorRef ?:
          ChargeStationByQrCodeResponseDto::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          stationId ?: throw Util.missingProperty("stationId", "stationId", reader),
          evseId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ChargeStationByQrCodeResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stationId")
    stringAdapter.toJson(writer, value_.stationId)
    writer.name("evseId")
    nullableStringAdapter.toJson(writer, value_.evseId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("ChargeStationByQrCodeResponseDto").append(')') }
}
