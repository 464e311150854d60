/*
 * Reads and writes CreateUserAddressResponseDto as a JSON object with a single required id string.
 * fromJson skips every other key, rejects a null id at once and a missing one after the object
 * ends; toJson writes only id.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CreateUserAddressResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateUserAddressResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "id")

  public override fun fromJson(reader: JsonReader): CreateUserAddressResponseDto {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id       
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw unexpectedNull("id", "id", reader)
          }
        }

        -1 -> {
          // Unknown name, skip       
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // There are no defaulted parameters, so the constructor is called directly without a mask or a
    // cached reflective constructor.
    return CreateUserAddressResponseDto(
        id = id ?: throw missingProperty("id", "id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreateUserAddressResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  /**
   * 50 is only the builder's initial capacity. The result is a fixed label naming the target
   * class.
   */
  public override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("CreateUserAddressResponseDto").append(')')
  }
}
