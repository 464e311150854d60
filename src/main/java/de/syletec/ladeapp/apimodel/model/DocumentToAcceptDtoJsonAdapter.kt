package de.syletec.ladeapp.apimodel.model

import enums.DocumentCategory
import app.ui.map.JsonOptions
import json.JsonAdapter
import json.JsonReader
import json.JsonWriter
import json.Moshi
import jsonutil.AnnotationUtil
import java.time.LocalDate

/**
 * Every property is required. Unknown names are skipped, and a repeated name keeps its last value.
 */
class DocumentToAcceptDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<DocumentToAcceptDto>() {
  /**
   * The position of each name is the branch number in fromJson, so this order must match the when
   * branches.
   */
  private val options: JsonOptions = JsonOptions.of("category", "documentId", "documentUrl",
      "validFrom", "reminder")


  private val categoryAdapter: JsonAdapter<DocumentCategory> =
      moshi.adapter<DocumentCategory>(DocumentCategory::class.java, emptySet(), "category")


  /**
   * One String adapter serves both documentId and documentUrl.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "documentId")


  /**
   * One LocalDate adapter serves both validFrom and reminder.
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
        // An explicit JSON null fails here. An absent name is only caught after the loop.
        0 -> category = categoryAdapter.fromJson(reader) ?: throw AnnotationUtil.unexpectedNull("category",
            "category", reader)

        1 -> documentId = stringAdapter.fromJson(reader) ?: throw AnnotationUtil.unexpectedNull("documentId",
            "documentId", reader)

        2 -> documentUrl = stringAdapter.fromJson(reader) ?: throw AnnotationUtil.unexpectedNull("documentUrl",
            "documentUrl", reader)

        3 -> validFrom = localDateAdapter.fromJson(reader) ?: throw AnnotationUtil.unexpectedNull("validFrom",
            "validFrom", reader)

        4 -> reminder = localDateAdapter.fromJson(reader) ?: throw AnnotationUtil.unexpectedNull("reminder",
            "reminder", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any local still null here means its name never appeared, so missingProperty is thrown.
    return DocumentToAcceptDto(
        category = category ?: throw AnnotationUtil.missingProperty("category", "category", reader),
        documentId = documentId ?: throw AnnotationUtil.missingProperty("documentId", "documentId",
            reader), documentUrl = documentUrl ?: throw AnnotationUtil.missingProperty("documentUrl",
            "documentUrl", reader), validFrom = validFrom ?: throw AnnotationUtil.missingProperty("validFrom",
            "validFrom", reader), reminder = reminder ?: throw AnnotationUtil.missingProperty("reminder",
            "reminder", reader)
    )

  }

  override fun toJson(writer: JsonWriter, value: DocumentToAcceptDto?) {
    // A null value is rejected; wrapping the adapter with nullSafe() is the way to allow it.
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
    // The capacity is 21 for the prefix, plus 19 for the class name, plus 1 for ')' = 41.
    return buildString(41) {
      append("GeneratedJsonAdapter(")
      append("DocumentToAcceptDto")
      append(')')
    }
  }
}
