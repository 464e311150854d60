/*
 * Converts StartingFeeDto to and from a JSON object holding startTime and grossPrice, both
 * required and non-null. Each value is delegated to whatever adapter the supplied Moshi instance
 * provides for LocalTime and PriceDto, so their exact JSON format is set there. fromJson gathers
 * the fields in a name-matching loop and builds the DTO once the object is closed. toJson writes
 * the two keys back in fixed order. Unknown keys in the input are skipped.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalTime

class StartingFeeDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StartingFeeDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "startTime",
            "grossPrice",
        )
    /**
     * The time format is whatever the LocalTime adapter registered on this Moshi instance reads
     * and writes.
     */
    private val localTimeAdapter: JsonAdapter<LocalTime> =
        moshi.adapter<LocalTime>(
            LocalTime::class.java,
            emptySet(),
            "startTime",
        )
    /**
     * grossPrice is nested JSON, and this adapter handles all of it.
     */
    private val priceDtoAdapter: JsonAdapter<PriceDto> =
        moshi.adapter<PriceDto>(
            PriceDto::class.java,
            emptySet(),
            "grossPrice",
        )

    override fun fromJson(reader: JsonReader): StartingFeeDto {
        var startTime: LocalTime? = null
        var grossPrice: PriceDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 maps to startTime and 1 to grossPrice, matching the order in options.
            when (reader.selectName(options)) {
                0 -> {
                    // A null value throws immediately. A missing key is caught later, by
                    // missingProperty.
                    startTime =
                        localTimeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "startTime",
                                "startTime",
                                reader,
                            )
                }

                1 -> {
                    grossPrice =
                        priceDtoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "grossPrice",
                                "grossPrice",
                                reader,
                            )
                }

                -1 -> {
                    // skipName consumes the unmatched name so that skipValue can drop its whole
                    // value, including nested objects.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"grossPrice":{...}} with no startTime leaves startTime null, so construction
        // fails with a missing-property error for startTime.
        return StartingFeeDto(
            startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
            grossPrice = grossPrice ?: throw Util.missingProperty("grossPrice", "grossPrice", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: StartingFeeDto?,
    ): Unit {
        // A null DTO is refused; nullSafe() is the way to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startTime")
        localTimeAdapter.toJson(writer, value.startTime)
        writer.name("grossPrice")
        priceDtoAdapter.toJson(writer, value.grossPrice)
        writer.endObject()
    }

    /**
     * The numeric argument only sizes the builder up front.
     */
    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("StartingFeeDto").append(')') }
}
