/*
 * Converts between a JSON object and FutureContractDto, which has four required members: an id
 * string, a validFrom timestamp and two flags. fromJson collects each member into a nullable
 * local, skips unknown names and rejects explicit nulls as they are read. After the object ends,
 * it throws for any member that is still absent before calling the constructor. toJson emits the
 * four members in declaration order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

@Suppress("DEPRECATION")
public class FutureContractDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FutureContractDto>() {
  /**
   * The list order defines selectName's indices 0 to 3, which the when branches in fromJson rely
   * on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pelraDorId", "validFrom",
      "acceptanceRequired", "accepted")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pelraDorId")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "validFrom")

  /**
   * One primitive boolean adapter reads and writes both acceptanceRequired and accepted.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "acceptanceRequired")

  /**
   * 39 is the exact length of the result: a 21-character prefix, the 17-character class name and
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("FutureContractDto").append(')') }

  override fun fromJson(reader: JsonReader): FutureContractDto {
    reader.beginObject()
    var pelraDorId: String? = null
    var validFrom: OffsetDateTime? = null
    // Nullable locals let a missing flag be told apart from false, so an absent flag is an error
    // instead of defaulting.
    var acceptanceRequired: Boolean? = null
    var accepted: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> pelraDorId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("pelraDorId", "pelraDorId", reader)
        1 -> validFrom = offsetDateTimeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("validFrom", "validFrom", reader)
        2 -> acceptanceRequired = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("acceptanceRequired", "acceptanceRequired", reader)
        3 -> accepted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accepted", "accepted",
            reader)
      }
    }
    reader.endObject()
    // No property has a default, so the plain constructor is always used and no bitmask is kept.
    return FutureContractDto(
        pelraDorId = pelraDorId ?: throw Util.missingProperty("pelraDorId",
            "pelraDorId", reader),
        validFrom = validFrom ?: throw Util.missingProperty("validFrom", "validFrom", reader),
        acceptanceRequired = acceptanceRequired ?: throw
            Util.missingProperty("acceptanceRequired", "acceptanceRequired", reader),
        accepted = accepted ?: throw Util.missingProperty("accepted", "accepted", reader)
    )
  }

  /**
   * A null DTO throws; callers that need null output must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: FutureContractDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pelraDorId")
    stringAdapter.toJson(writer, value.pelraDorId)
    writer.name("validFrom")
    offsetDateTimeAdapter.toJson(writer, value.validFrom)
    writer.name("acceptanceRequired")
    booleanAdapter.toJson(writer, value.acceptanceRequired)
    writer.name("accepted")
    booleanAdapter.toJson(writer, value.accepted)
    writer.endObject()
  }
}
