/*
 * Converts ChargeStationsSearchRequestDto to and from JSON with a required query string and an
 * optional locationBias object. fromJson records in a bitmask whether locationBias appeared. If it
 * did, fromJson calls the primary constructor. Otherwise it calls, by reflection, the Kotlin
 * constructor that applies default arguments, and it caches that constructor in constructorRef.
 * toJson writes both names.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonOptions
import java.lang.reflect.Constructor

class ChargeStationsSearchRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChargeStationsSearchRequestDto>() {
    private val options: JsonOptions =
        JsonOptions.of("query", "locationBias")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "query",
        )

    private val geoCoordinatesAdapter: JsonAdapter<GeoCoordinatesDto?> =
        moshi.adapter<GeoCoordinatesDto?>(
            GeoCoordinatesDto::class.java,
            emptySet(),
            "locationBias",
        )

    /**
     * Volatile makes a constructor found by one thread visible to others. Two threads that race
     * may both look it up, and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<ChargeStationsSearchRequestDto>? = null

    override fun fromJson(reader: JsonReader): ChargeStationsSearchRequestDto {
        reader.beginObject()
        var query: String? = null
        var locationBias: GeoCoordinatesDto? = null
        // Each set bit marks a parameter that still takes its default, and -1 starts with every
        // bit set.
        var mask1 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    query =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "query",
                                "query",
                                reader,
                            )

                // Even an explicit null clears the bit, so the parsed null is passed instead of
                // the default.
                1 -> {
                    locationBias = geoCoordinatesAdapter.fromJson(reader)
                    // Clear the default bit of locationBias
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing bit value 2 turns -1 (0xFFFFFFFF) into -3 (0xFFFFFFFD), so -3 means
        // locationBias was read and every argument is known.
        return if (mask1 == -3) {
            ChargeStationsSearchRequestDto(
                query =
                    query ?: throw Util.missingProperty(
                        "query",
                        "query",
                        reader,
                    ),
                locationBias = locationBias,
            )
        } else {
            // This default-argument constructor takes the two parameters, the int mask and a
            // marker. It is looked up once and then reused.
            val localConstructor: Constructor<ChargeStationsSearchRequestDto> =
                this.constructorRef ?: ChargeStationsSearchRequestDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    GeoCoordinatesDto::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // With mask1 still at -1, bit value 2 is set, so the constructor substitutes the
            // declared default for locationBias, which is null.
            localConstructor.newInstance(
                query ?: throw Util.missingProperty("query", "query", reader),
                locationBias,
                mask1,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ChargeStationsSearchRequestDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value_.query)
        writer.name("locationBias")
        geoCoordinatesAdapter.toJson(writer, value_.locationBias)
        writer.endObject()
    }

    /**
     * The capacity of 52 equals the length of the appended text.
     */
    override fun toString(): String =
        buildString(52) { append("GeneratedJsonAdapter(ChargeStationsSearchRequestDto)") }
}
