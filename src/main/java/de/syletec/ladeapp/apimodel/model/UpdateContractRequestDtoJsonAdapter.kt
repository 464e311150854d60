/*
 * Reads and writes UpdateContractRequestDto as a JSON object through Moshi, using an Int adapter
 * for version and the adapter Moshi supplies for the nested ContractAddressesDto. fromJson
 * collects both values while streaming the keys and notes in mask1 whether addresses appeared.
 * That note decides whether the primary constructor or the cached reflective defaults constructor
 * builds the result.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class UpdateContractRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateContractRequestDto>() {
  /**
   * List indices 0 and 1 must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "version",
      "addresses",
  )

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
      emptySet(), "version")

  /**
   * A null result from this adapter is kept as the addresses value rather than rejected.
   */
  private val nullableContractAddressesDtoAdapter: JsonAdapter<ContractAddressesDto?> =
      moshi.adapter<ContractAddressesDto?>(ContractAddressesDto::class.java, emptySet(), "addresses")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UpdateContractRequestDto").append(')')
  }

  /**
   * Caches the defaults constructor after its first lookup.
   */
  @Volatile
  private var constructorRef: Constructor<UpdateContractRequestDto>? = null

  public override fun fromJson(reader: JsonReader): UpdateContractRequestDto {
    var version: Int? = null
    var addresses: ContractAddressesDto? = null
    // addresses, the second parameter, is the only one with a default, so only bit 1 is ever
    // cleared.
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
          // A JSON null for version is rejected; a missing version fails after the loop.
          version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
        }
        1 -> {
          // annotation value can be null
          addresses = nullableContractAddressesDtoAdapter.fromJson(reader)
          // -1 and 0xfffffffd gives 0xfffffffd, even when addresses was JSON null.
          mask1 = mask1 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Example: {"version":7,"addresses":null} clears bit 1 and calls the primary constructor,
    // while {"version":7} keeps mask1 at -1 and goes through reflection.
    if (mask1 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly

      @Suppress("UNCHECKED_CAST")
      return UpdateContractRequestDto(
          version = version ?: throw Util.missingProperty("version", "version", reader),
          addresses = addresses
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<UpdateContractRequestDto> = this.constructorRef ?:
          UpdateContractRequestDto::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              ContractAddressesDto::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Passes version, addresses, the mask of defaulted parameters, and null for the marker
      // parameter.
      return localConstructor.newInstance(
              version ?: throw Util.missingProperty("version", "version", reader),
              addresses,
              mask1,
              null
          )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateContractRequestDto?) {
      // A null DTO is refused rather than written as JSON null.
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("version")
      intAdapter.toJson(writer, value_.version)
      writer.name("addresses")
      // The nested object is written by its own adapter; when addresses is null, the writer's
      // serializeNulls setting decides whether the key appears.
      nullableContractAddressesDtoAdapter.toJson(writer, value_.addresses)
      writer.endObject()
  }
}
