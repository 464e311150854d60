/*
 * Converts GetPublicPelraDorPageResponseDto to and from a JSON object with four required keys:
 * page, pageSize, data and hasNext. The constructor resolves a single Int adapter shared by page
 * and pageSize, plus adapters for the preview list and the Boolean. fromJson gathers the values in
 * any key order into nullable locals and skips unknown keys. After endObject it checks them in
 * declaration order, so when fields are missing the exception names the first of them in the order
 * page, pageSize, data, hasNext. toJson emits the keys in that same order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The generated JsonAdapter for [GetPublicPelraDorPageResponseDto].
 * @see GetPublicPelraDorPageResponseDto
 */
public class GetPublicPelraDorPageResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetPublicPelraDorPageResponseDto>() {
    /**
     * Indices 0 to 3 map to the when branches. page and pageSize are separate entries even though
     * they share intAdapter.
     */
    private val options: JsonOptions = JsonOptions.of(
        "page",
        "pageSize",
        "data",
        "hasNext"
    )

    /**
     * Registered under the name page but also used for pageSize. Passing the primitive int class
     * makes Moshi supply its standard integer adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "page"
    )

    private val dataAdapter: JsonAdapter<List<PelraDorPreviewDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PelraDorPreviewDto::class.java),
        emptySet(),
        "data"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "hasNext"
    )

    override fun fromJson(reader: JsonReader): GetPublicPelraDorPageResponseDto? {
        reader.beginObject()

        var page: Int? = null
        var pageSize: Int? = null
        // Named data_ with a trailing underscore, and that is the name unexpectedNull and
        // missingProperty report next to the JSON key data.
        var data_: List<PelraDorPreviewDto>? = null
        var hasNext: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "page",
                        "page",
                        reader)
                }

                1 -> {
                    pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pageSize",
                        "pageSize",
                        reader)
                }

                2 -> {
                    data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "data_",
                        "data",
                        reader)
                }

                3 -> {
                    // Example: {"page":0,"pageSize":20,"data":[],"hasNext":null} throws here,
                    // whereas leaving out hasNext throws later as a missing property.
                    hasNext = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasNext",
                        "hasNext",
                        reader)
                }

                else -> {
                }
            }
        }

        reader.endObject()
        var result0: GetPublicPelraDorPageResponseDto? = null

        // The checks are nested and run in order, so {"pageSize":20} reports page as missing even
        // though data and hasNext are absent too.
        if (page == null) {
            throw Util.missingProperty("page", "page", reader)
        } else {
            if (pageSize == null) {
                throw Util.missingProperty("pageSize", "pageSize", reader)
            } else {
                if (data_ == null) {
                    throw Util.missingProperty("data_", "data", reader)
                } else {
                    if (hasNext == null) {
                        throw Util.missingProperty("hasNext", "hasNext", reader)
                    } else {
                        result0 = GetPublicPelraDorPageResponseDto(
                            page = page,
                            pageSize = pageSize,
                            data = data_,
                            hasNext = hasNext
                        )

                    }

                }

            }

        }

        return result0

    }

    override fun toJson(
        writer: JsonWriter,
        value_: GetPublicPelraDorPageResponseDto?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("page")
        intAdapter.toJson(writer, value_.page)

        writer.name("pageSize")
        intAdapter.toJson(writer, value_.pageSize)

        writer.name("data")
        dataAdapter.toJson(writer, value_.data)

        writer.name("hasNext")
        booleanAdapter.toJson(writer, value_.hasNext)

        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(GetPublicPelraDorPageResponseDto)"
}
