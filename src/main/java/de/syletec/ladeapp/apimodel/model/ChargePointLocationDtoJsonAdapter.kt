/*
 * Reads and writes ChargePointLocationDto JSON, where all five properties are required and
 * non-null. fromJson collects each known key into a nullable local and rejects an explicit null on
 * the spot. After the object closes, it throws for any key that never appeared, so the constructor
 * only receives complete data. toJson writes the five keys in a fixed order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChargePointLocationDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChargePointLocationDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "evseId", "stationId", "locationName", "address", "coordinates"
    )

    /**
     * One String adapter serves evseId, stationId and locationName. The name argument only labels
     * errors.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "evseId")

    private val addressAdapter: JsonAdapter<AddressDto> =
        moshi.adapter(AddressDto::class.java, emptySet(), "address")

    private val geoCoordinatesDtoAdapter: JsonAdapter<GeoCoordinatesDto> =
        moshi.adapter(GeoCoordinatesDto::class.java, emptySet(), "coordinates")

    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(ChargePointLocationDto)") }

    override fun fromJson(reader: JsonReader): ChargePointLocationDto {
        reader.beginObject()

        var evseId: String? = null
        var stationId: String? = null
        var locationName: String? = null
        var address: AddressDto? = null
        var coordinates: GeoCoordinatesDto? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values. A repeated known key
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                // A JSON null throws here at once through Util.unexpectedNull, which names the
                // property and the reader path, instead of waiting for the missing-key checks
                // below.
                0 -> evseId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("evseId", "evseId", reader)

                1 -> stationId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("stationId", "stationId", reader)

                2 -> locationName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("locationName", "locationName", reader)

                3 -> address = addressAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("address", "address", reader)

                4 -> coordinates = geoCoordinatesDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coordinates", "coordinates", reader)
            }
        }

        reader.endObject()

        // These checks run after endObject, so an absent key is reported only once the whole
        // object is consumed. When several keys are absent, the first one in this order is the one
        // named.
        val evseId_ = evseId ?: throw Util.missingProperty("evseId", "evseId", reader)
        val stationId_ = stationId ?: throw Util.missingProperty("stationId", "stationId", reader)
        val locationName_ = locationName ?: throw Util.missingProperty("locationName", "locationName", reader)
        val address_ = address ?: throw Util.missingProperty("address", "address", reader)
        val coordinates_ = coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader)

        return ChargePointLocationDto(evseId_, stationId_, locationName_, address_, coordinates_)
    }

    /**
     * A null root value is rejected. Every property is non-null, so each key is always written
     * with a value.
     */
    override fun toJson(writer: JsonWriter, value_: ChargePointLocationDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("evseId")
        stringAdapter.toJson(writer, value_.evseId)
        writer.name("stationId")
        stringAdapter.toJson(writer, value_.stationId)
        writer.name("locationName")
        stringAdapter.toJson(writer, value_.locationName)
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.name("coordinates")
        geoCoordinatesDtoAdapter.toJson(writer, value_.coordinates)
        writer.endObject()
    }
}
