/*
 * Maps ChargeStationsSearchResponseDto to a JSON object with the single required field
 * stationPreviewList, and back again. fromJson loops over the object's names, passes the matching
 * value to stationPreviewListAdapter and constructs the DTO once endObject confirms the object has
 * closed. toJson mirrors this with one name and one delegated value.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonOptions

class ChargeStationsSearchResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChargeStationsSearchResponseDto>() {
    /**
     * Only stationPreviewList is recognised: selectName returns 0 for it and -1 otherwise.
     */
    private val options: JsonOptions =
        JsonOptions.of("stationPreviewList")

    /**
     * The list adapter is requested once here and reused by both fromJson and toJson.
     */
    private val stationPreviewListAdapter: JsonAdapter<List<ChargeStationPreviewDto>> =
        moshi.adapter<List<ChargeStationPreviewDto>>(
            Types.newParameterizedType(List::class.java, ChargeStationPreviewDto::class.java),
            emptySet(),
            "stationPreviewList",
        )

    override fun fromJson(reader: JsonReader): ChargeStationsSearchResponseDto {
        reader.beginObject()
        var stationPreviewList: List<ChargeStationPreviewDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown fields are dropped through skipValue, including nested objects.
                    reader.skipName()
                    reader.skipValue()
                }

                // If the key appears twice, the later list replaces the earlier one, and a JSON
                // null throws unexpectedNull.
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
        // This is null only when the key was absent, which throws missingProperty.
        return ChargeStationsSearchResponseDto(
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
        value_: ChargeStationsSearchResponseDto?,
    ) {
        // A null DTO is refused instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stationPreviewList")
        stationPreviewListAdapter.toJson(writer, value_.stationPreviewList)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(53) { append("GeneratedJsonAdapter(ChargeStationsSearchResponseDto)") }
}
