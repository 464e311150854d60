/*
 * Converts HourlyUtilizationDto to and from a JSON object with the keys "hour" and "utilization".
 * Each value is handled by an adapter taken from the Moshi instance at construction. fromJson
 * accepts the keys in any order, keeps the last value of a repeated key and skips unknown keys. It
 * builds the DTO only after the object is closed and both values were seen. toJson always writes
 * both keys in a fixed order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.math.BigDecimal

class HourlyUtilizationDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HourlyUtilizationDto>() {
    /**
     * Options pre-encodes the names so that selectName returns their index: 0 for hour, 1 for
     * utilization and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hour", "utilization")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "hour")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "utilization")

    override fun fromJson(reader: JsonReader): HourlyUtilizationDto {
        var hour: Int? = null
        var utilization: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null is rejected here as it is read, while an absent key is
                    // caught only after endObject.
                    hour = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("hour", "hour", reader)
                }

                1 -> {
                    utilization =
                        this.bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull("utilization", "utilization", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (hour == null) {
            throw missingProperty("hour", "hour", reader)
        }
        if (utilization == null) {
            throw missingProperty("utilization", "utilization", reader)
        }
        return HourlyUtilizationDto(
            hour = hour.toInt(),
            utilization = utilization,
        )
    }

    override fun toJson(writer: JsonWriter, value_: HourlyUtilizationDto?) {
        requireNotNull(value_) {
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        }
        writer.beginObject()
        writer.name("hour")
        this.intAdapter.toJson(writer, value_.hour)
        writer.name("utilization")
        this.bigDecimalAdapter.toJson(writer, value_.utilization)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("HourlyUtilizationDto").append(')')
    }
}
