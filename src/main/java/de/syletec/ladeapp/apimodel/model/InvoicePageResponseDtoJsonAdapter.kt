/*
 * Converts InvoicePageResponseDto to and from a JSON object with the keys page, pageSize, data and
 * hasNext, all of which are required and non-null. fromJson fills nullable locals while scanning
 * the object. After endObject it checks them in declaration order, so when several keys are
 * missing, the earliest declared one is reported. toJson writes the four keys in that same order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class InvoicePageResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InvoicePageResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("page", "pageSize", "data", "hasNext")
    /**
     * A single Int adapter serves both page and pageSize.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "page")

    /**
     * The parameterized type List<InvoicePreviewResponseDto> lets Moshi supply an adapter that
     * reads each array element through the InvoicePreviewResponseDto adapter.
     */
    private val listAdapter: JsonAdapter<List<InvoicePreviewResponseDto>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            InvoicePreviewResponseDto::class.java
        ),
        emptySet(),
        "data"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasNext")

    override fun fromJson(reader: JsonReader): InvoicePageResponseDto {
        var page: Int? = null
        var pageSize: Int? = null
        var data: List<InvoicePreviewResponseDto>? = null
        var hasNext: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    page = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("page", "page", reader)
                }

                1 -> {
                    pageSize = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("pageSize", "pageSize", reader)
                }

                2 -> {
                    // A JSON null for data throws rather than producing an empty list, while an
                    // empty array yields an empty list.
                    data = this.listAdapter.fromJson(reader) ?: throw unexpectedNull("data_", "data", reader)
                }

                3 -> {
                    hasNext = this.booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasNext", "hasNext", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; a missing key can only be detected once every key of the
        // object has been seen.
        reader.endObject()
        if (page == null) {
            throw missingProperty("page", "page", reader)
        }
        if (pageSize == null) {
            throw missingProperty("pageSize", "pageSize", reader)
        }
        if (data == null) {
            throw missingProperty("data_", "data", reader)
        }
        if (hasNext == null) {
            throw missingProperty("hasNext", "hasNext", reader)
        }
        return InvoicePageResponseDto(
            page = page.toInt(),
            pageSize = pageSize.toInt(),
            data = data,
            hasNext = hasNext,
        )
    }

    /**
     * Null input fails with an IllegalArgumentException, so callers that want null output must
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: InvoicePageResponseDto?) {
        requireNotNull(value_) {
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        }
        writer.beginObject()
        writer.name("page")
        this.intAdapter.toJson(writer, value_.page)
        writer.name("pageSize")
        this.intAdapter.toJson(writer, value_.pageSize)
        writer.name("data")
        this.listAdapter.toJson(writer, value_.data)
        writer.name("hasNext")
        this.booleanAdapter.toJson(writer, value_.hasNext)
        writer.endObject()
    }

    /**
     * 44 is the exact length of the produced label: 21 + 22 + 1.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("InvoicePageResponseDto").append(')')
    }
}
