/*
 * Maps GetTariffsResponseDto to a JSON object that holds only the tariffList array, handing the
 * elements to a List<PelraDorTariffsDto> adapter resolved once from Moshi. fromJson accepts the
 * key anywhere among other keys, which it ignores, and fails if the value is null or the key is
 * absent. toJson writes exactly that one key.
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
 * The generated JsonAdapter for [GetTariffsResponseDto].
 * @see GetTariffsResponseDto
 */
public class GetTariffsResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetTariffsResponseDto>() {
    private val options: JsonOptions = JsonOptions.of("tariffList")

    private val tariffListAdapter: JsonAdapter<List<PelraDorTariffsDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PelraDorTariffsDto::class.java),
        emptySet(),
        "tariffList"
    )

    override fun fromJson(reader: JsonReader): GetTariffsResponseDto? {
        reader.beginObject()

        var tariffList: List<PelraDorTariffsDto>? = null

        while (reader.hasNext()) {
            // With a single option, selectName yields 0 for tariffList and -1 for any other name;
            // no other index can occur, so the else branch is empty.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    tariffList = tariffListAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("tariffList", "tariffList", reader)
                }

                else -> {}
            }
        }

        reader.endObject()
        var result0: GetTariffsResponseDto? = null

        if (tariffList == null) {
            throw Util.missingProperty("tariffList", "tariffList", reader)
        } else {
            result0 = GetTariffsResponseDto(
                tariffList = tariffList
            )

        }

        return result0

    }

    /**
     * A null value throws NullPointerException instead of being written as JSON null; wrapping the
     * adapter with nullSafe() allows nulls.
     */
    override fun toJson(writer: JsonWriter, value_: GetTariffsResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("tariffList")
        tariffListAdapter.toJson(writer, value_.tariffList)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetTariffsResponseDto)"
}
