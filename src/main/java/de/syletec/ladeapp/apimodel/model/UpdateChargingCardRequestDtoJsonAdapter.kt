/*
 * Reads and writes UpdateChargingCardRequestDto as a JSON object through Moshi, using an Int
 * adapter for the required version and a nullable String adapter for description. fromJson fills
 * local variables while streaming the keys and records in mask1 whether description appeared. It
 * then picks the primary constructor or the cached reflective defaults constructor to match.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class UpdateChargingCardRequestDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateChargingCardRequestDto>() {
  /**
   * Indices 0 and 1 of this list are the branch values in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "version",
      "description",
  )

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
      emptySet(), "version")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "description")

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("UpdateChargingCardRequestDto").append(')')
  }

  /**
   * Caches the defaults constructor after the first lookup; concurrent first calls may each look
   * it up.
   */
  @Volatile
  private var constructorRef: Constructor<UpdateChargingCardRequestDto>? = null

  public override fun fromJson(reader: JsonReader): UpdateChargingCardRequestDto {
    var version: Int? = null
    var description: String? = null
    // Only description, the second parameter, has a default, so bit 1 is the only bit cleared.
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // version is a primitive Int, so a JSON null is rejected instead of stored.
          version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
        }
        1 -> {
          // annotation value can be null
          description = nullableStringAdapter.fromJson(reader)
          // -1 and 0xfffffffd gives 0xfffffffd. This happens even for an explicit null, so an
          // explicit null avoids reflection.
          mask1 = mask1 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Example: {"version":3} leaves mask1 at -1, takes the else branch, and the defaults
    // constructor fills in description.
    if (mask1 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly

      @Suppress("UNCHECKED_CAST")
      return UpdateChargingCardRequestDto(
          version = version ?: throw Util.missingProperty("version", "version", reader),
          description = description
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<UpdateChargingCardRequestDto> = this.constructorRef ?:
          UpdateChargingCardRequestDto::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Passes version, description, the mask of defaulted parameters, and null for the marker
      // parameter; a missing version throws before the call.
      return localConstructor.newInstance(
              version ?: throw Util.missingProperty("version", "version", reader),
              description,
              mask1,
              null
          )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateChargingCardRequestDto?) {
      // A null DTO is refused rather than written as JSON null.
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("version")
      intAdapter.toJson(writer, value_.version)
      writer.name("description")
      // description is written even when null; the writer's serializeNulls setting decides whether
      // it appears.
      nullableStringAdapter.toJson(writer, value_.description)
      writer.endObject()
  }
}
