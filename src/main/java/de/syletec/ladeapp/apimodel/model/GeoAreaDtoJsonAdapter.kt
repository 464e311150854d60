/*
 * Reads and writes GeoAreaDto as a JSON object. centerLocation is delegated to the
 * GeoCoordinatesDto adapter, and both distances go through one shared CoordinateDto adapter.
 * fromJson collects the keys in any order, skips unknown ones and constructs the DTO after
 * endObject; all three keys are required and none may be null. toJson emits them in declaration
 * order.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.CoordinateDto
import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.syletec.ladeapp.apimodel.AdapterStrings

class GeoAreaDtoJsonAdapter(moshi: Moshi) : JsonAdapter<GeoAreaDto>() {

    /**
     * Indices 0, 1 and 2 in this list select the branches in fromJson. Reordering the list without
     * the branches would assign values to the wrong properties.
     */
    private val options: JsonOptions = JsonOptions.of("centerLocation", "latitudeDistance", "longitudeDistance")

    private val geoCoordinatesDtoAdapter: JsonAdapter<GeoCoordinatesDto> =
        moshi.adapter(GeoCoordinatesDto::class.java, emptySet(), "centerLocation")

    /**
     * Holds the CoordinateDto adapter, used for both latitudeDistance and longitudeDistance.
     */
    private val stringAdapter: JsonAdapter<CoordinateDto> =
        moshi.adapter(CoordinateDto::class.java, emptySet(), "latitudeDistance")

    override fun fromJson(reader: JsonReader): GeoAreaDto {

        reader.beginObject()

        var centerLocation: GeoCoordinatesDto? = null
        var latitudeDistance: CoordinateDto? = null
        var longitudeDistance: CoordinateDto? = null

        while (reader.hasNext()) {
            // In {"extra":{"a":1},"latitudeDistance":...}, the extra key returns -1 and is skipped
            // along with its nested object.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> centerLocation = geoCoordinatesDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("centerLocation", "centerLocation", reader)
                1 -> latitudeDistance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitudeDistance", "latitudeDistance", reader)
                2 -> longitudeDistance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitudeDistance", "longitudeDistance", reader)
            }
        }
        reader.endObject()
        // An object lacking longitudeDistance gets through the loop and fails here with
        // missingProperty, which names the key.
        return GeoAreaDto(
            centerLocation = centerLocation ?: throw Util.missingProperty("centerLocation", "centerLocation", reader),
            latitudeDistance = latitudeDistance ?: throw Util.missingProperty("latitudeDistance", "latitudeDistance", reader),
            longitudeDistance = longitudeDistance ?: throw Util.missingProperty("longitudeDistance", "longitudeDistance", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GeoAreaDto?) {
        // Writing a null GeoAreaDto throws instead of emitting JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("centerLocation")
        geoCoordinatesDtoAdapter.toJson(writer, value.centerLocation)
        writer.name("latitudeDistance")
        stringAdapter.toJson(writer, value.latitudeDistance)
        writer.name("longitudeDistance")
        stringAdapter.toJson(writer, value.longitudeDistance)
        writer.endObject()
    }

    override fun toString(): String = AdapterStrings.buildString(32, "GeneratedJsonAdapter(GeoAreaDto)")
}
