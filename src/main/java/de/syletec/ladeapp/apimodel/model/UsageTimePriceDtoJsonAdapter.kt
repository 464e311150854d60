/*
 * Converts UsageTimePriceDto to and from a JSON object with Moshi. Each of the four fields is
 * handed to a per-type adapter that is fetched once from the Moshi instance when this adapter is
 * built. Reading matches names against the options table and fills local variables. A bit mask
 * records whether the one defaulted parameter, usageTimeRestrictions, was seen, and that mask
 * picks either the plain constructor or Kotlin's synthetic defaults constructor, which is looked
 * up by reflection and cached. Writing emits all four names in a fixed order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonReader.Options as JsonOptions

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.time.LocalTime

class UsageTimePriceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UsageTimePriceDto>() {

    /**
     * Order matters: selectName returns the index of the matched name in this list, and the when
     * branches in fromJson are keyed 0 to 3 in the same order.
     */
    private val options: JsonOptions =
        JsonOptions.of(
            "startTime",
            "interval",
            "grossIntervalPrice",
            "usageTimeRestrictions"
        )

    /**
     * The empty set means no JSON qualifier annotations apply to this field.
     */
    private val startTimeAdapter: JsonAdapter<LocalTime> =
        moshi.adapter<LocalTime>(
            LocalTime::class.java,
            emptySet(),
            "startTime"
        )

    private val intervalAdapter: JsonAdapter<DurationDto> =
        moshi.adapter<DurationDto>(
            DurationDto::class.java,
            emptySet(),
            "interval"
        )

    private val grossIntervalPriceAdapter: JsonAdapter<PriceDto> =
        moshi.adapter<PriceDto>(
            PriceDto::class.java,
            emptySet(),
            "grossIntervalPrice"
        )

    /**
     * Built from a parameterized List type so that the element type
     * UsageTimeRestrictionWithIntervalPriceDto is known at runtime, which List::class.java alone
     * would lose.
     */
    private val usageTimeRestrictionsAdapter:
            JsonAdapter<List<UsageTimeRestrictionWithIntervalPriceDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, 
                UsageTimeRestrictionWithIntervalPriceDto::class.java
            ),
            emptySet(),
            "usageTimeRestrictions"
        )

    @Volatile
    private var cachedConstructor: Constructor<UsageTimePriceDto>? =
        null

    override fun fromJson(reader: JsonReader): UsageTimePriceDto {
        var startTime: LocalTime? = null
        var interval: DurationDto? = null
        var grossIntervalPrice: PriceDto? = null
        var usageTimeRestrictions: List<UsageTimeRestrictionWithIntervalPriceDto>? =
            null
        // Every bit starts set, meaning "use the default". Bit 3 (value 8) belongs to
        // usageTimeRestrictions, the fourth parameter and the only one with a default, and
        // clearing it records that the JSON supplied that field.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the name is not in options. A repeated known name simply
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    startTime = startTimeAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, at once, for this non-null field; a
                    // key that never appears is caught later by the missing-property checks.
                    if (startTime == null) {
                        throw Util.unexpectedNull(
                            "startTime",
                            "startTime",
                            reader
                        )
                    }
                }

                1 -> {
                    interval = intervalAdapter.fromJson(reader)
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

                3 -> {
                    // There is no null check because the list is nullable, so a JSON null is
                    // stored as is and still counts as supplied.
                    usageTimeRestrictions =
                        usageTimeRestrictionsAdapter.fromJson(reader)
                    // Clears bit 3: -1 and -9 gives -9, which has every bit set except 8.
                    mask = mask and -9
                }
            }
        }
        reader.endObject()
        // With all four keys present, the mask is -9 and the ordinary constructor is called. An
        // object without usageTimeRestrictions keeps mask -1 and goes to the reflective branch. In
        // both branches a required key that never appeared still throws a missing-property error.
        if (mask == -9) {
            // All parameters with defaults are set, invoke the constructor directly
            return UsageTimePriceDto(
                startTime = startTime ?: throw Util.missingProperty(
                    "startTime",
                    "startTime",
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
                ),
                usageTimeRestrictions = usageTimeRestrictions
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UsageTimePriceDto> = this.cachedConstructor
                ?: UsageTimePriceDto::class.java.getDeclaredConstructor(
                    LocalTime::class.java, DurationDto::class.java,
                    PriceDto::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.cachedConstructor = it }
            // Arguments follow the synthetic constructor's signature: the four values, then the
            // mask, then the marker. Because bit 3 is still set, the null passed for
            // usageTimeRestrictions is replaced by the class's declared default.
            return localConstructor.newInstance(
                startTime ?: throw Util.missingProperty(
                    "startTime",
                    "startTime",
                    reader
                ),
                interval ?: throw Util.missingProperty(
                    "interval",
                    "interval",
                    reader
                ),
                grossIntervalPrice ?: throw Util.missingProperty(
                    "grossIntervalPrice",
                    "grossIntervalPrice",
                    reader
                ),
                usageTimeRestrictions,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UsageTimePriceDto?) {
        // This adapter only writes non-null values; writing null requires wrapping it with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All four names are written on every call, including usageTimeRestrictions when it is
        // null; how that null is rendered is left to the list adapter and the writer.
        writer.name("startTime")
        startTimeAdapter.toJson(writer, value.startTime)
        writer.name("interval")
        intervalAdapter.toJson(writer, value.interval)
        writer.name("grossIntervalPrice")
        grossIntervalPriceAdapter.toJson(writer, value.grossIntervalPrice)
        writer.name("usageTimeRestrictions")
        usageTimeRestrictionsAdapter.toJson(writer, value.usageTimeRestrictions)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact length of the built string.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UsageTimePriceDto").append(')')
    }
}
