/*
 * Converts UpcomingLegalDocumentDto to and from a JSON object with Moshi. Each field goes through
 * a per-type adapter taken from the Moshi instance at construction. fromJson streams the keys into
 * local nullable variables and uses a bitmask to record whether the optional reminder key
 * appeared. It then builds the DTO either through the primary constructor or through the Kotlin
 * defaults constructor, which it finds by reflection and caches in constructorRef. toJson writes
 * all four fields in declaration order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.time.LocalDate
import com.squareup.moshi.internal.Util

public class UpcomingLegalDocumentDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UpcomingLegalDocumentDto>() {
  /**
   * The position of each name here is the index selectName returns, so reordering these names
   * means renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "url",
      "validFrom",
      "consentRequired",
      "reminder",
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "url")

  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter<LocalDate>(LocalDate::class.java,
      emptySet(), "validFrom")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!,
      emptySet(), "consentRequired")

  /**
   * Unlike localDateAdapter, whose null result for validFrom is rejected, a null from this adapter
   * is stored as the reminder value.
   */
  private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
      moshi.adapter<LocalDate?>(LocalDate::class.java, emptySet(), "reminder")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UpcomingLegalDocumentDto").append(')')
  }

  @Volatile
  private var constructorRef: Constructor<UpcomingLegalDocumentDto>? = null

  public override fun fromJson(reader: JsonReader): UpcomingLegalDocumentDto {
    var url: String? = null
    var validFrom: LocalDate? = null
    var consentRequired: Boolean? = null
    var reminder: LocalDate? = null
    // All bits set means every parameter that has a default still takes it. Only reminder, the
    // fourth parameter, has a default, so bit 3 is the only bit ever cleared.
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys yield -1. A repeated key overwrites the value read earlier.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a required field fails here, while an absent required key fails only
          // after the loop.
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        }
        1 -> {
          validFrom = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validFrom", "validFrom",
              reader)
        }
        2 -> {
          consentRequired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consentRequired",
              "consentRequired", reader)
        }
        3 -> {
          // annotation value can be null
          reminder = nullableLocalDateAdapter.fromJson(reader)
          // Marks reminder as present even when its value was JSON null: -1 and 0xfffffff7 gives
          // 0xfffffff7, the value checked after the loop.
          mask1 = mask1 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // True only when the reminder key appeared, so the value read can go straight to the primary
    // constructor. Otherwise the defaults constructor supplies reminder's default.
    if (mask1 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly

      @Suppress("UNCHECKED_CAST")
      return UpcomingLegalDocumentDto(
          url = url ?: throw Util.missingProperty("url", "url", reader),
          validFrom = validFrom ?: throw Util.missingProperty("validFrom", "validFrom", reader),
          consentRequired = consentRequired ?: throw Util.missingProperty("consentRequired", "consentRequired",
              reader),
          reminder = reminder
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<UpcomingLegalDocumentDto> = this.constructorRef ?:
          UpcomingLegalDocumentDto::class.java.getDeclaredConstructor(String::class.java,
              LocalDate::class.java, Boolean::class.javaPrimitiveType, LocalDate::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the constructor lookup above: the four fields, the mask naming which
      // defaults to apply, and null for the marker parameter.
      return localConstructor.newInstance(
              url ?: throw Util.missingProperty("url", "url", reader),
              validFrom ?: throw Util.missingProperty("validFrom", "validFrom", reader),
              consentRequired ?: throw Util.missingProperty("consentRequired", "consentRequired", reader),
              reminder,
              mask1,
              null
          )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: UpcomingLegalDocumentDto?) {
      // A null DTO is refused rather than written as JSON null.
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("url")
      stringAdapter.toJson(writer, value_.url)
      writer.name("validFrom")
      localDateAdapter.toJson(writer, value_.validFrom)
      writer.name("consentRequired")
      booleanAdapter.toJson(writer, value_.consentRequired)
      // reminder is written even when null; whether the null pair appears in the output depends on
      // the writer's serializeNulls setting.
      writer.name("reminder")
      nullableLocalDateAdapter.toJson(writer, value_.reminder)
      writer.endObject()
  }
}
