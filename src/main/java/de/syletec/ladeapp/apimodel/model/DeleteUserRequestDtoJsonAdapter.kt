/*
 * Reads and writes DeleteUserRequestDto as a JSON object with a single password property, through
 * a String adapter looked up once from Moshi. fromJson ignores every other name, and it fails if
 * password is missing or null. toJson always writes exactly that one property.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class DeleteUserRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteUserRequestDto>()
    {

  private val options: Options = Options.of("password")

  private val passwordAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "password")

  public override fun fromJson(reader: JsonReader): DeleteUserRequestDto? {
    var password: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null fails immediately, while an absent name is caught only after
          // endObject by missingProperty.
          password = passwordAdapter.fromJson(reader) ?: throw unexpectedNull("password", "password",
              reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeleteUserRequestDto(
      password = password ?: throw missingProperty("password", "password", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DeleteUserRequestDto?): Unit {
    // A null value is rejected here, so callers that need null output must use nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("password")
    passwordAdapter.toJson(writer, value_.password)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(DeleteUserRequestDto)"
}
