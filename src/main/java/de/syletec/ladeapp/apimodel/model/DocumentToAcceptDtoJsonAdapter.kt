/*
 * Converts DocumentToAcceptDto to and from a JSON object for Moshi, which finds this class through
 * the DTO's @JsonClass annotation. The constructor resolves three delegate adapters from the given
 * Moshi once. fromJson matches keys by index, keeps each value in a nullable local and builds the
 * DTO only after endObject. toJson writes all five keys in a fixed order through the same
 * delegates.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.DocumentCategory
import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate

class DocumentToAcceptDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<DocumentToAcceptDto>() {
  /**
   * Key order fixes the indices that selectName returns: category is 0 and reminder is 4, and the
   * when branches in fromJson depend on this order.
   */
  private val options: JsonOptions = JsonOptions.of("category", "documentId", "documentUrl",
      "validFrom", "reminder")


  private val categoryAdapter: JsonAdapter<DocumentCategory> =
      moshi.adapter<DocumentCategory>(DocumentCategory::class.java, emptySet(), "category")


  /**
   * One string adapter serves both documentId and documentUrl.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "documentId")


  /**
   * Moshi has no built-in adapter for java.time types, so the Moshi passed in must have a
   * LocalDate adapter registered or this lookup throws; it serves both validFrom and reminder.
   */
  private val localDateAdapter: JsonAdapter<LocalDate> =
      moshi.adapter<LocalDate>(LocalDate::class.java, emptySet(), "validFrom")


  override fun fromJson(reader: JsonReader): DocumentToAcceptDto {
    var category: DocumentCategory? = null
    var documentId: String? = null
    var documentUrl: String? = null
    var validFrom: LocalDate? = null
    var reminder: LocalDate? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required key throws at once; a repeated key simply overwrites the
        // earlier value.
        0 -> category = categoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
            "category", reader)

        1 -> documentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("documentId",
            "documentId", reader)

        2 -> documentUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("documentUrl",
            "documentUrl", reader)

        3 -> validFrom = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validFrom",
            "validFrom", reader)

        4 -> reminder = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reminder",
            "reminder", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys never seen are still null and throw here, so an object lacking reminder fails even if
    // the other four keys parsed.
    return DocumentToAcceptDto(
        category = category ?: throw Util.missingProperty("category", "category", reader),
        documentId = documentId ?: throw Util.missingProperty("documentId", "documentId",
            reader), documentUrl = documentUrl ?: throw Util.missingProperty("documentUrl",
            "documentUrl", reader), validFrom = validFrom ?: throw Util.missingProperty("validFrom",
            "validFrom", reader), reminder = reminder ?: throw Util.missingProperty("reminder",
            "reminder", reader)
    )

  }

  override fun toJson(writer: JsonWriter, value: DocumentToAcceptDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    categoryAdapter.toJson(writer, value.category)
    writer.name("documentId")
    stringAdapter.toJson(writer, value.documentId)
    writer.name("documentUrl")
    stringAdapter.toJson(writer, value.documentUrl)
    writer.name("validFrom")
    localDateAdapter.toJson(writer, value.validFrom)
    writer.name("reminder")
    localDateAdapter.toJson(writer, value.reminder)
    writer.endObject()
  }

  override fun toString(): String {
    // 41 is the exact length of the result: 21 + 19 + 1 characters.
    return buildString(41) {
      append("GeneratedJsonAdapter(")
      append("DocumentToAcceptDto")
      append(')')
    }
  }
}
