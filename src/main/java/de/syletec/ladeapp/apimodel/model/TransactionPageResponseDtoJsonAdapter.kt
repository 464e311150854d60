/*
 * Reads and writes a TransactionPageResponseDto with Moshi. fromJson accepts the four names in any
 * order and skips unknown ones. It requires all four to be present and non-null, so it builds the
 * object with a plain constructor call and needs no bitmask or reflection. toJson writes page,
 * pageSize, data and hasNext in that order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TransactionPageResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionPageResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("page", "pageSize", "data", "hasNext")

    /**
     * Built for the primitive int type and shared by both page and pageSize.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,

        emptySet<Annotation>(), "page")

    /**
     * The type is built as a parameterized MutableList of TransactionResponseDto, which maps to
     * the same Java list type as the read-only List property; each element is read by the adapter
     * Moshi supplies for TransactionResponseDto.
     */
    private val listOfTransactionResponseDtoAdapter: JsonAdapter<List<TransactionResponseDto>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, TransactionResponseDto::class.java),

        emptySet<Annotation>(), "data")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,

        emptySet<Annotation>(), "hasNext")
    /**
     * The return type is non-null because every path either returns a complete object or throws.
     */
    override fun fromJson(reader: JsonReader): TransactionPageResponseDto {
        var page: Int? = null
        var pageSize: Int? = null
        var data: List<TransactionResponseDto>? = null
        var hasNext: Boolean? = null
        reader.beginObject()
        // A repeated name is read again and its last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    page = intAdapter.fromJson(reader)
                    if (page == null) {
                        throw unexpectedNull("page", "page",
                            reader)
                    }
                    continue
                }

                1 -> {
                    pageSize = intAdapter.fromJson(reader)
                    if (pageSize == null) {
                        throw unexpectedNull("pageSize", "pageSize",
                            reader)
                    }
                    continue
                }

                2 -> {
                    data = listOfTransactionResponseDtoAdapter.fromJson(reader)
                    if (data == null) {
                        // The error names the property data_ while reporting the JSON name as
                        // data.
                        throw unexpectedNull("data_", "data",
                            reader)
                    }
                    continue
                }

                3 -> {
                    hasNext = booleanAdapter.fromJson(reader)
                    if (hasNext == null) {
                        throw unexpectedNull("hasNext", "hasNext",
                            reader)
                    }
                    continue
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        // Absent names are detected only here, after endObject, and the first missing one in
        // argument order throws missingProperty.
        return TransactionPageResponseDto(
            page ?: throw missingProperty("page", "page", reader), pageSize ?: throw missingProperty(
                "pageSize", "pageSize",
                reader), data ?: throw missingProperty("data_", "data", reader), hasNext ?: throw missingProperty(
                "hasNext", "hasNext",
                reader))
    }

    /**
     * A null page throws NullPointerException unless the adapter is wrapped with nullSafe();
     * fields are written in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: TransactionPageResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.name("pageSize")
        intAdapter.toJson(writer, value_.pageSize)
        writer.name("data")
        listOfTransactionResponseDtoAdapter.toJson(writer, value_.data)
        writer.name("hasNext")
        booleanAdapter.toJson(writer, value_.hasNext)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TransactionPageResponseDto)"
    }
}
