/*
 * Converts between a JSON object and ErrorResponseDto, using adapters obtained from the supplied
 * Moshi instance. fromJson walks the object once, matches each name against a fixed option list,
 * skips unknown members and keeps each value in a nullable local. A bitmask records whether
 * errorCode was seen. After the object ends, the required fields are checked and the bitmask
 * decides between the plain constructor and Kotlin's default-arguments constructor. toJson writes
 * the six properties back in a fixed order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.api.enums.ErrorCode
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

@Suppress("DEPRECATION")
public class ErrorResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResponseDto>() {
  /**
   * Positions in this list are the indices returned by selectName, so the order must stay in step
   * with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("timestamp", "path",
      "httpCode", "message", "traceId", "errorCode")

  private val timestampAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "timestamp")

  /**
   * One String adapter serves path, message and traceId; the name argument only labels the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "path")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "httpCode")

  private val errorCodeAdapter: JsonAdapter<ErrorCode?> = moshi.adapter(ErrorCode::class.java,
      emptySet(), "errorCode")

  /**
   * Caches the default-arguments constructor after its first reflective lookup; concurrent first
   * calls may each look it up and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ErrorResponseDto>? = null

  /**
   * Capacity 38 is the exact length of the result: a 21-character prefix, the 16-character class
   * name and the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ErrorResponseDto").append(')') }

  override fun fromJson(reader: JsonReader): ErrorResponseDto {
    reader.beginObject()
    var timestamp: OffsetDateTime? = null
    var path: String? = null
    var httpCode: Int? = null
    var message: String? = null
    var traceId: String? = null
    var errorCode: ErrorCode? = null
    // All bits start set; bit 5 (value 32) means errorCode takes its default. Clearing that bit
    // turns -1 into -33, which equals (1 shl 5).inv().
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for a required field fails at once, while an absent field is only reported
        // after the whole object has been read.
        0 -> timestamp = timestampAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("timestamp", "timestamp", reader)
        1 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path", reader)
        2 -> httpCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("httpCode", "httpCode",
            reader)
        3 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
            reader)
        4 -> traceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("traceId", "traceId",
            reader)
        5 -> {
          errorCode = errorCodeAdapter.fromJson(reader)
          // errorCode was present, so its default-value bit is cleared
          mask0 = mask0 and (1 shl 5).inv()
        }
      }
    }
    reader.endObject()
    // Taken when errorCode appeared in the input, even as an explicit null, so the value that was
    // read is passed straight through.
    if (mask0 == ((1 shl 5).inv())) {
      @Suppress("UNCHECKED_CAST")
      return ErrorResponseDto(
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        path = path ?: throw Util.missingProperty("path", "path", reader),
        httpCode = httpCode ?: throw Util.missingProperty("httpCode", "httpCode", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        traceId = traceId ?: throw Util.missingProperty("traceId", "traceId", reader),
        errorCode = errorCode
      )
    } else {
      // errorCode missing: use the default-arguments constructor
      val localConstructor: Constructor<ErrorResponseDto> = this.constructorRef ?:
          ErrorResponseDto::class.java.getDeclaredConstructor(OffsetDateTime::class.java,
          String::class.java, kotlin.Int::class.javaPrimitiveType, String::class.java,
          String::class.java, ErrorCode::class.java, kotlin.Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The parameter list matches Kotlin's default-arguments constructor: the six properties, an
      // int bitmask and a trailing marker passed as null. With mask0 still -1, bit 5 is set and
      // the constructor uses errorCode's default of null.
      return localConstructor.newInstance(
          timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
          path ?: throw Util.missingProperty("path", "path", reader),
          httpCode ?: throw Util.missingProperty("httpCode", "httpCode", reader),
          message ?: throw Util.missingProperty("message", "message", reader),
          traceId ?: throw Util.missingProperty("traceId", "traceId", reader),
          errorCode,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * A null DTO throws; writing null needs this adapter wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: ErrorResponseDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timestamp")
    timestampAdapter.toJson(writer, value.timestamp)
    writer.name("path")
    stringAdapter.toJson(writer, value.path)
    writer.name("httpCode")
    intAdapter.toJson(writer, value.httpCode)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("traceId")
    stringAdapter.toJson(writer, value.traceId)
    writer.name("errorCode")
    errorCodeAdapter.toJson(writer, value.errorCode)
    writer.endObject()
  }
}
