/*
 * Converts UsageTimeRestrictionWithIntervalPriceDto to and from a JSON object with Moshi. fromJson
 * matches names against the options table, reads each value with a per-type adapter and rejects
 * explicit nulls. After the object ends, it throws for any of the three fields that never
 * appeared. toJson writes the fields back in the same fixed order. No parameter has a default, so
 * the plain constructor is the only construction path.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonReader.Options as JsonOptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class UsageTimeRestrictionWithIntervalPriceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UsageTimeRestrictionWithIntervalPriceDto>() {

    /**
     * The indices 0, 1 and 2 returned by selectName line up with the when branches in fromJson.
     */
    private val options: JsonOptions =
        JsonOptions.of("startsAt", "interval", "grossIntervalPrice")

    /**
     * Serves both DurationDto fields, startsAt and interval; no separate interval adapter is held.
     */
    private val startsAtAdapter: JsonAdapter<DurationDto> =
        moshi.adapter<DurationDto>(
            DurationDto::class.java,
            emptySet(),
            "startsAt"
        )

    private val grossIntervalPriceAdapter: JsonAdapter<PriceDto> =
        moshi.adapter<PriceDto>(
            PriceDto::class.java,
            emptySet(),
            "grossIntervalPrice"
        )

    override fun fromJson(reader: JsonReader): UsageTimeRestrictionWithIntervalPriceDto {
        var startsAt: DurationDto? = null
        var interval: DurationDto? = null
        var grossIntervalPrice: PriceDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names yield -1 and are skipped together with their values, so extra keys in
            // the payload are tolerated.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    startsAt = startsAtAdapter.fromJson(reader)
                    if (startsAt == null) {
                        throw Util.unexpectedNull(
                            "startsAt",
                            "startsAt",
                            reader
                        )
                    }
                }

                1 -> {
                    // Reads interval through the shared DurationDto adapter, which fits because
                    // both fields have that type.
                    interval = startsAtAdapter.fromJson(reader)
                    if (interval == null) {
                        throw Util.unexpectedNull(
                            "interval",
                            "interval",
                            reader
                        )
                    }
                }

                2 -> {
                    grossIntervalPrice = grossIntervalPriceAdapter.fromJson(reader)
                    if (grossIntervalPrice == null) {
                        throw Util.unexpectedNull(
                            "grossIntervalPrice",
                            "grossIntervalPrice",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // A local becomes non-null only when its key was read with a non-null value, so these
        // checks catch keys that were absent. For example, an object holding only startsAt and
        // interval fails here on grossIntervalPrice.
        return UsageTimeRestrictionWithIntervalPriceDto(
            startsAt = startsAt ?: throw Util.missingProperty(
                "startsAt",
                "startsAt",
                reader
            ),
            interval = interval ?: throw Util.missingProperty(
                "interval",
                "interval",
                reader
            ),
            grossIntervalPrice = grossIntervalPrice ?: throw Util.missingProperty(
                "grossIntervalPrice",
                "grossIntervalPrice",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: UsageTimeRestrictionWithIntervalPriceDto?) {
        // Writing null requires wrapping this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startsAt")
        startsAtAdapter.toJson(
            writer,
            value.startsAt
        )
        writer.name("interval")
        startsAtAdapter.toJson(
            writer,
            value.interval
        )
        writer.name("grossIntervalPrice")
        grossIntervalPriceAdapter.toJson(
            writer,
            value.grossIntervalPrice
        )
        writer.endObject()
    }

    /**
     * Capacity 62 is the exact length of the built string.
     */
    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(")
            .append("UsageTimeRestrictionWithIntervalPriceDto")
            .append(')')
    }
}
