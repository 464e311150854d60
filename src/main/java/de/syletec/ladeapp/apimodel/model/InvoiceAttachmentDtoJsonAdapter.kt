/*
 * Converts InvoiceAttachmentDto to and from a JSON object with the keys fileType and uri, using a
 * DocumentType adapter and a String adapter taken from Moshi. fromJson accepts the keys in any
 * order and ignores unknown keys. It throws on an explicit null as soon as that value is read, but
 * detects an absent key only after the whole object has been consumed. toJson requires a non-null
 * value and writes fileType before uri.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.DocumentType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class InvoiceAttachmentDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InvoiceAttachmentDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fileType", "uri")

    private val fileTypeAdapter: JsonAdapter<DocumentType> =
        moshi.adapter(DocumentType::class.java, emptySet(), "fileType")

    private val uriAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uri")

    override fun fromJson(reader: JsonReader): InvoiceAttachmentDto {
        var fileType: DocumentType? = null
        var uri: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    fileType = this.fileTypeAdapter.fromJson(reader) ?: throw unexpectedNull("fileType", "fileType", reader)
                }

                1 -> {
                    uri = this.uriAdapter.fromJson(reader) ?: throw unexpectedNull("uri", "uri", reader)
                }

                -1 -> {
                    // Unknown keys are consumed together with their whole value, including nested
                    // objects or arrays, so the loop stays aligned with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (fileType == null) {
            throw missingProperty("fileType", "fileType", reader)
        }
        if (uri == null) {
            throw missingProperty("uri", "uri", reader)
        }
        return InvoiceAttachmentDto(
            fileType = fileType,
            uri = uri,
        )
    }

    override fun toJson(writer: JsonWriter, value_: InvoiceAttachmentDto?) {
        requireNotNull(value_) {
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        }
        writer.beginObject()
        writer.name("fileType")
        this.fileTypeAdapter.toJson(writer, value_.fileType)
        writer.name("uri")
        this.uriAdapter.toJson(writer, value_.uri)
        writer.endObject()
    }

    /**
     * The capacity of 42 is the exact length of the label: 21 characters of prefix, 20 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("InvoiceAttachmentDto").append(')')
    }
}
