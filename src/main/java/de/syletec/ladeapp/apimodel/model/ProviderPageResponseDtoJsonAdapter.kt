/*
 * Converts ProviderPageResponseDto to and from JSON with Moshi, where all four properties are
 * required and non-null. fromJson reads keys in any order into nullable slots, throws on a JSON
 * null at once or on an absent key after the object closes, and decodes the data array element by
 * element through the adapter Moshi resolves for ProviderDto. toJson writes page, pageSize, data
 * and hasNext in that order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProviderPageResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProviderPageResponseDto>() {
    private val options: JsonOptions =
        JsonOptions.of("page", "pageSize", "data",
            "hasNext")

    /**
     * Shared by page and pageSize, both decoded and encoded as primitive ints.
     */
    private val intAdapter: JsonAdapter<kotlin.Int> =
        moshi.adapter(kotlin.Int::class.javaPrimitiveType!!, kotlin.collections.emptySet(), "page")

    /**
     * The parameterized List<ProviderDto> type makes Moshi build a list adapter that decodes each
     * element with ProviderDto's adapter; an empty array yields an empty list, while one failing
     * element aborts the whole page.
     */
    private val providerListAdapter: JsonAdapter<kotlin.collections.List<de.syletec.ladeapp.apimodel.model.ProviderDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, de.syletec.ladeapp.apimodel.model.ProviderDto::class.java),
            kotlin.collections.emptySet(), "data")

    private val booleanAdapter: JsonAdapter<kotlin.Boolean> =
        moshi.adapter(kotlin.Boolean::class.javaPrimitiveType!!, kotlin.collections.emptySet(),
            "hasNext")

    public override fun fromJson(reader: JsonReader): de.syletec.ladeapp.apimodel.model.ProviderPageResponseDto {
        var result0: kotlin.Int? = null
        var result1: kotlin.Int? = null
        var result2: kotlin.collections.List<de.syletec.ladeapp.apimodel.model.ProviderDto>? = null
        var result3: kotlin.Boolean? = null
        reader.beginObject()
        // Unknown keys are skipped below; a repeated key overwrites the slot filled earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page",
                        reader)
                }
                1 -> {
                    result1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize",
                        "pageSize", reader)
                }
                2 -> {
                    result2 = providerListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "data", reader)
                }
                3 -> {
                    result3 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasNext",
                        "hasNext", reader)
                }
            }
        }
        reader.endObject()
        // Absence is checked in argument order, so with both page and data missing the error names
        // page.
        return ProviderPageResponseDto(page = result0 ?: throw Util.missingProperty("page", "page",
            reader),
            pageSize = result1 ?: throw Util.missingProperty("pageSize", "pageSize", reader),
            data = result2 ?: throw Util.missingProperty("data_", "data", reader),
            hasNext = result3 ?: throw Util.missingProperty("hasNext", "hasNext", reader))
    }

    public override fun toJson(writer: JsonWriter, value_: de.syletec.ladeapp.apimodel.model.ProviderPageResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the option table.
        writer.beginObject()
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.name("pageSize")
        intAdapter.toJson(writer, value_.pageSize)
        writer.name("data")
        providerListAdapter.toJson(writer, value_.data)
        writer.name("hasNext")
        booleanAdapter.toJson(writer, value_.hasNext)
        writer.endObject()
    }

    public override fun toString(): kotlin.String {
        // 45 is the exact length: 21 for "GeneratedJsonAdapter(", 23 for the class name and 1 for
        // the closing parenthesis.
        return StringBuilder(45).apply {
            append("GeneratedJsonAdapter(")
            append("ProviderPageResponseDto")
            append(')')
        }.toString()
    }
}
