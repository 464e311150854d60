/*
 * Converts RegularHoursForConsumerDto to and from a JSON object whose keys weekday, periodBegin
 * and periodEnd are all required. The DayOfWeek and LocalTime adapters come from the Moshi
 * instance given to the constructor, so the adapters registered there decide how these values look
 * in JSON. A single time adapter handles both period fields. fromJson gathers values while it
 * scans the keys and checks that they are present only after the object is closed.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.DayOfWeek
import java.time.LocalTime

class RegularHoursForConsumerDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegularHoursForConsumerDto>() {
    /**
     * The index in this list equals the selectName result: weekday 0, periodBegin 1, periodEnd 2.
     */
    private val options = JsonReader.Options.of("weekday", "periodBegin", "periodEnd")

    private val weekdayAdapter: JsonAdapter<DayOfWeek> =
            moshi.adapter(DayOfWeek::class.java, emptySet(), "weekday")

    private val timeAdapter: JsonAdapter<LocalTime> =
            moshi.adapter(LocalTime::class.java, emptySet(), "periodBegin")

    override fun fromJson(reader: JsonReader): RegularHoursForConsumerDto {
        var weekday: DayOfWeek? = null
        var periodBegin: LocalTime? = null
        var periodEnd: LocalTime? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // -1 marks a key that is not in the list; the key and its value are skipped, so extra
            // keys do not fail the read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    weekday = weekdayAdapter.fromJson(reader)
                    // Explicit nulls are rejected as soon as they are read; missing keys are
                    // reported only after endObject.
                    if (weekday == null) {
                        throw Util.unexpectedNull("weekday", "weekday", reader)
                    }
                }
                1 -> {
                    periodBegin = timeAdapter.fromJson(reader)
                    if (periodBegin == null) {
                        throw Util.unexpectedNull("periodBegin", "periodBegin", reader)
                    }
                }
                2 -> {
                    periodEnd = timeAdapter.fromJson(reader)
                    if (periodEnd == null) {
                        throw Util.unexpectedNull("periodEnd", "periodEnd", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Only the first missing key is named, checked in the order weekday, periodBegin,
        // periodEnd. For example, an object holding only periodEnd fails for weekday.
        return if (weekday != null) {
            if (periodBegin != null) {
                if (periodEnd != null) {
                    RegularHoursForConsumerDto(
                            weekday = weekday,
                            periodBegin = periodBegin,
                            periodEnd = periodEnd
                    )
                } else {
                    throw Util.missingProperty("periodEnd",
                            "periodEnd", reader)
                }
            } else {
                throw Util.missingProperty("periodBegin",
                        "periodBegin", reader)
            }
        } else {
            throw Util.missingProperty("weekday", "weekday",
                    reader)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RegularHoursForConsumerDto?) {
        // Nullable DTOs need this adapter wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("weekday")
        weekdayAdapter.toJson(writer, value_.weekday)
        writer.name("periodBegin")
        timeAdapter.toJson(writer, value_.periodBegin)
        writer.name("periodEnd")
        timeAdapter.toJson(writer, value_.periodEnd)
        writer.endObject()
    }

    /**
     * 48 is the length of the assembled label and is given as the builder's initial capacity.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("RegularHoursForConsumerDto")
        append(')')
    }
}
