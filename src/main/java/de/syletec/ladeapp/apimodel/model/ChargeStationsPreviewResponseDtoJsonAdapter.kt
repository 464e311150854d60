/*
 * Reads and writes ChargeStationsPreviewResponseDto as a JSON object whose only field,
 * stationPreviewList, is required. The list and its elements are handled by
 * stationPreviewListAdapter, which Moshi supplies for List<ChargeStationPreviewDto>. This class
 * only manages the surrounding object, name matching and null checks.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonOptions

class ChargeStationsPreviewResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChargeStationsPreviewResponseDto>() {
    /**
     * Index 0 of this table is the only name fromJson acts on, and selectName returns -1 for all
     * others.
     */
    private val options: JsonOptions =
        JsonOptions.of("stationPreviewList")

    /**
     * Element conversion is left to whatever adapter Moshi resolves for ChargeStationPreviewDto.
     */
    private val stationPreviewListAdapter: JsonAdapter<List<ChargeStationPreviewDto>> =
        moshi.adapter<List<ChargeStationPreviewDto>>(
            Types.newParameterizedType(List::class.java, ChargeStationPreviewDto::class.java),
            emptySet(),
            "stationPreviewList",
        )

    override fun fromJson(reader: JsonReader): ChargeStationsPreviewResponseDto {
        reader.beginObject()
        var stationPreviewList: List<ChargeStationPreviewDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // property.
                    reader.skipName()
                    reader.skipValue()
                }

                // A list that is present but null is rejected here, which is a different error
                // from the missing-key one below.
                0 ->
                    stationPreviewList =
                        stationPreviewListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "stationPreviewList",
                            "stationPreviewList",
                            reader,
                        )
            }
        }
        reader.endObject()
        // For example, {} ends the loop with stationPreviewList still null, so missingProperty is
        // thrown.
        return ChargeStationsPreviewResponseDto(
            stationPreviewList =
                stationPreviewList ?: throw Util.missingProperty(
                    "stationPreviewList",
                    "stationPreviewList",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ChargeStationsPreviewResponseDto?,
    ) {
        // Callers who want JSON null must wrap this adapter with nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stationPreviewList")
        stationPreviewListAdapter.toJson(writer, value_.stationPreviewList)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(54) { append("GeneratedJsonAdapter(ChargeStationsPreviewResponseDto)") }
}
