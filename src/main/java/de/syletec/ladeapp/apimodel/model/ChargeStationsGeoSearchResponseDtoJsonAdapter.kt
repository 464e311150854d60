/*
 * Maps ChargeStationsGeoSearchResponseDto to and from a JSON object whose only known key is
 * "stationPreviewList", using a List adapter obtained from Moshi when the adapter is built.
 * fromJson skips any other keys, keeps the last value if the key repeats, and constructs the
 * result after the object closes. toJson rejects a null value and writes the single field.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class ChargeStationsGeoSearchResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ChargeStationsGeoSearchResponseDto>() {

    private val options = JsonReader.Options.of("stationPreviewList")
    // The element type is built as a parameterized List type
    private val stationPreviewListAdapter: JsonAdapter<List<ChargeStationPreviewDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ChargeStationPreviewDto::class.java), emptySet(), "stationPreviewList")

    override fun fromJson(reader: JsonReader): ChargeStationsGeoSearchResponseDto {
        var stationPreviewList: List<ChargeStationPreviewDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }
                0 -> {
                    // A JSON null fails here at once with unexpectedNull instead of being deferred
                    // to the missing-key check.
                    stationPreviewList = stationPreviewListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("stationPreviewList", "stationPreviewList", reader)
                }
            }
        }
        reader.endObject()

        // An absent key reaches this point as null and throws missingProperty; an empty array
        // passes.
        return ChargeStationsGeoSearchResponseDto(
            stationPreviewList ?: throw Util.missingProperty("stationPreviewList", "stationPreviewList", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChargeStationsGeoSearchResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stationPreviewList")
        stationPreviewListAdapter.toJson(writer, value_.stationPreviewList)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ChargeStationsGeoSearchResponseDto)"
}
