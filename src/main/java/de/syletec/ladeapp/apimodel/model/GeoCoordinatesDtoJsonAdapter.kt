/*
 * Maps GeoCoordinatesDto to a two-key JSON object, reading and writing both coordinates through
 * one CoordinateDto adapter. fromJson accepts the keys in any order and ignores extra keys. It
 * throws if either key is missing or null. toJson writes latitude, then longitude.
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

class GeoCoordinatesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<GeoCoordinatesDto>() {

    private val options: JsonOptions = JsonOptions.of("latitude", "longitude")

    /**
     * A single adapter covers both coordinates because they share a type.
     */
    private val stringAdapter: JsonAdapter<CoordinateDto> = moshi.adapter(CoordinateDto::class.java, emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): GeoCoordinatesDto {

        reader.beginObject()

        var latitude: CoordinateDto? = null
        var longitude: CoordinateDto? = null

        while (reader.hasNext()) {
            // Index 0 is latitude and 1 is longitude, following the order in options; -1 marks an
            // unrecognized key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> latitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                1 -> longitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
            }
        }
        reader.endObject()
        // For {"latitude":x} alone, the loop ends with longitude still null, and missingProperty
        // throws here.
        return GeoCoordinatesDto(
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GeoCoordinatesDto?) {
        // A null DTO throws NullPointerException rather than being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        stringAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        stringAdapter.toJson(writer, value.longitude)
        writer.endObject()
    }

    override fun toString(): String = AdapterStrings.buildString(39, "GeneratedJsonAdapter(GeoCoordinatesDto)")
}
