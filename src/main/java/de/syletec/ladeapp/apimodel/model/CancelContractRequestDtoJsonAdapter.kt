/*
 * Reads and writes CancelContractRequestDto as JSON with Moshi. Both keys are required. Each value
 * is read into a nullable local, and the object is built only after the whole JSON object has been
 * consumed. A missing key therefore raises a missing-property error, while an explicit null raises
 * an unexpected-null error.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.api.enums.TerminationType

class CancelContractRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CancelContractRequestDto>() {
  /**
   * The order fixes the indices 0 and 1 that the when below matches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("version", "contractCancellationType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "version")

  private val contractCancellationTypeAdapter: JsonAdapter<TerminationType> =
      moshi.adapter(TerminationType::class.java, emptySet(), "contractCancellationType")

  override fun fromJson(reader: JsonReader): CancelContractRequestDto {
    var version: Int? = null
    var contractCancellationType: TerminationType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key is consumed together with its value, so the next selectName starts at a
          // name.
          reader.skipValue()
        }
        0 -> {
          version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version",
              reader)
        }
        1 -> {
          contractCancellationType =
              contractCancellationTypeAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("contractCancellationType", "contractCancellationType",
                      reader)
        }
      }
    }
    reader.endObject()
    // Neither property has a default, so no mask or reflective constructor is needed.
    return CancelContractRequestDto(
      version = version ?: throw Util.missingProperty("version", "version", reader),
      contractCancellationType = contractCancellationType ?: throw
          Util.missingProperty("contractCancellationType", "contractCancellationType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CancelContractRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version")
    intAdapter.toJson(writer, value_.version)
    writer.name("contractCancellationType")
    contractCancellationTypeAdapter.toJson(writer, value_.contractCancellationType)
    writer.endObject()
  }

  /**
   * A capacity of 46 is the exact length: 21 prefix characters, 24 of the class name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CancelContractRequestDto").append(')') }
}
