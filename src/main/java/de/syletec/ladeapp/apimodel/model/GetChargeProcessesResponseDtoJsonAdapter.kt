/*
 * Converts GetChargeProcessesResponseDto to and from a JSON object with the single key processes,
 * whose array is handled by a Moshi List adapter. fromJson skips any other keys and builds the DTO
 * after the object ends. toJson writes only the processes key.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import de.syletec.ladeapp.apimodel.AdapterStrings

class GetChargeProcessesResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<GetChargeProcessesResponseDto>() {

    /**
     * With a single option, selectName returns 0 for processes and -1 for anything else.
     */
    private val options: JsonOptions = JsonOptions.of("processes")

    /**
     * Each array entry is decoded as a ZallaRoPreviewDto.
     */
    private val listAdapter: JsonAdapter<List<ZallaRoPreviewDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java,
                ZallaRoPreviewDto::class.java
            ), emptySet(), "processes"
        )

    override fun fromJson(reader: JsonReader): GetChargeProcessesResponseDto {

        reader.beginObject()

        var processes: List<ZallaRoPreviewDto>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An empty array is accepted as an empty list, while "processes": null throws
                // unexpectedNull.
                0 -> processes = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("processes", "processes", reader)
            }
        }
        reader.endObject()
        // If the key never appeared, missingProperty throws here.
        return GetChargeProcessesResponseDto(
            processes = processes ?: throw Util.missingProperty("processes", "processes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetChargeProcessesResponseDto?) {
        // Null input is rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("processes")
        listAdapter.toJson(writer, value.processes)
        writer.endObject()
    }

    override fun toString(): String = AdapterStrings.buildString(51, "GeneratedJsonAdapter(GetChargeProcessesResponseDto)")
}
