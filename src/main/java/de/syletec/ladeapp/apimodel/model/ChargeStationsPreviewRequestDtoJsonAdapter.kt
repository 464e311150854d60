/*
 * Converts ChargeStationsPreviewRequestDto to and from a JSON object that holds one required
 * array, stationIdList. fromJson matches each name against options, hands the array to
 * stringListAdapter and builds the DTO after endObject. toJson writes that one field back through
 * the same adapter, so both directions share the two fields set up from the Moshi instance at
 * construction.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonOptions

class ChargeStationsPreviewRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChargeStationsPreviewRequestDto>() {
    /**
     * selectName gives the index in this table: 0 for stationIdList and -1 for any other name.
     */
    private val options: JsonOptions =
        JsonOptions.of("stationIdList")

    private val stringListAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "stationIdList",
        )

    override fun fromJson(reader: JsonReader): ChargeStationsPreviewRequestDto {
        reader.beginObject()
        var stationIdList: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised names are skipped together with their whole value, so extra
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null fails here, while a repeated key simply overwrites the
                // earlier list.
                0 ->
                    stationIdList =
                        stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "stationIdList",
                            "stationIdList",
                            reader,
                        )
            }
        }
        reader.endObject()
        // A null here means the key never appeared, and that is reported as a missing property.
        return ChargeStationsPreviewRequestDto(
            stationIdList =
                stationIdList ?: throw Util.missingProperty(
                    "stationIdList",
                    "stationIdList",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ChargeStationsPreviewRequestDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stationIdList")
        stringListAdapter.toJson(writer, value_.stationIdList)
        writer.endObject()
    }

    /**
     * The capacity of 53 exactly matches the length of the appended text.
     */
    override fun toString(): String =
        buildString(53) { append("GeneratedJsonAdapter(ChargeStationsPreviewRequestDto)") }
}
