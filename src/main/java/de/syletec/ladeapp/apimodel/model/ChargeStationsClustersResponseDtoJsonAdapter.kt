/*
 * Reads and writes ChargeStationsClustersResponseDto as a JSON object with two required arrays,
 * each handled by a List adapter fetched from Moshi at construction. fromJson collects keys in any
 * order, skips unknown ones, and builds the object only after the closing brace. A missing array
 * therefore surfaces as missingProperty, while an explicit null fails at once as unexpectedNull.
 * Neither field has a default, so no mask or reflective constructor is involved.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class ChargeStationsClustersResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ChargeStationsClustersResponseDto>() {

    /**
     * The order of these names fixes the branch indices used in fromJson.
     */
    private val options = JsonReader.Options.of("chargeStations", "clusters")
    // List element types are built as parameterized List types
    private val chargeStationsAdapter: JsonAdapter<List<ChargeStationForMapDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ChargeStationForMapDto::class.java), emptySet(), "chargeStations")
    private val clustersAdapter: JsonAdapter<List<ClusterForMapDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ClusterForMapDto::class.java), emptySet(), "clusters")

    override fun fromJson(reader: JsonReader): ChargeStationsClustersResponseDto {
        var chargeStations: List<ChargeStationForMapDto>? = null
        var clusters: List<ClusterForMapDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields 0 or 1 according to the options order, or -1 for an unknown key; a
            // repeated key replaces the earlier list.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }
                0 -> {
                    chargeStations = chargeStationsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("chargeStations", "chargeStations", reader)
                }
                1 -> {
                    clusters = clustersAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("clusters", "clusters", reader)
                }
            }
        }
        reader.endObject()

        // Either list may be empty; only a missing key is rejected here.
        return ChargeStationsClustersResponseDto(
            chargeStations ?: throw Util.missingProperty("chargeStations", "chargeStations", reader),
            clusters ?: throw Util.missingProperty("clusters", "clusters", reader),
        )
    }

    /**
     * Both names are always written, with chargeStations first.
     */
    override fun toJson(writer: JsonWriter, value_: ChargeStationsClustersResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chargeStations")
        chargeStationsAdapter.toJson(writer, value_.chargeStations)
        writer.name("clusters")
        clustersAdapter.toJson(writer, value_.clusters)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ChargeStationsClustersResponseDto)"
}
