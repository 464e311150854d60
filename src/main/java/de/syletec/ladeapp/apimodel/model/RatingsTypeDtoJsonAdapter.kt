/*
 * Reads and writes RatingsTypeDto as a JSON object with the keys maximumPower, guaranteedPower and
 * nominalVoltage. fromJson collects the values in locals while it scans the keys. If both optional
 * keys were seen, it builds the object through the primary constructor; otherwise it uses the
 * reflective defaults constructor cached in constructorRef. toJson writes all three keys in a
 * fixed order.
 */
package de.syletec.ladeapp.apimodel.model

import de.syletec.ladeapp.apimodel.AdapterStrings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RatingsTypeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RatingsTypeDto>() {
    /**
     * selectName returns the position of a key in this list, and the when branches below match on
     * it: 0 is maximumPower, 1 is guaranteedPower, 2 is nominalVoltage.
     */
    private val options = JsonReader.Options.of("maximumPower", "guaranteedPower",
            "nominalVoltage")

    private val doubleAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "maximumPower")

    private val guaranteedPowerAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "guaranteedPower")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "nominalVoltage")

    @Volatile
    private var constructorRef: Constructor<RatingsTypeDto>? = null

    override fun fromJson(reader: JsonReader): RatingsTypeDto {
        var maximumPower: Double? = null
        var guaranteedPower: Double? = null
        var nominalVoltage: Int? = null

        reader.beginObject()

        // Each bit cleared here marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped together with their values; a repeated known
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    maximumPower = doubleAdapter.fromJson(reader)
                    // An explicit null fails here at once, while an absent maximumPower is
                    // reported only after the object ends.
                    if (maximumPower == null) {
                        throw Util.unexpectedNull("maximumPower",
                                "maximumPower", reader)
                    }
                }
                1 -> {
                    guaranteedPower = guaranteedPowerAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit null, so that null is passed on
                    // instead of the default.
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    nullableIntAdapter.fromJson(reader).also { nominalVoltage = it }
                    mask0 = mask0 and (4.inv())
                }
            }
        }
        reader.endObject()
        // Starting from -1, clearing bits 2 and 4 gives -7, which means both optional keys were
        // seen. JSON with only maximumPower and guaranteedPower leaves -3 and takes the defaults
        // path.
        if (mask0 == -7) {
            if (maximumPower != null) {
                return RatingsTypeDto(
                        maximumPower = maximumPower,
                        guaranteedPower = guaranteedPower,
                        nominalVoltage = nominalVoltage
                )
            } else {
                throw Util.missingProperty("maximumPower", "maximumPower", reader)
            }
        } else {
            // Missing values are filled in by the synthetic defaults constructor
            val constructorRef = this.constructorRef
                    ?: RatingsTypeDto::class.java.getDeclaredConstructor(
                            Double::class.javaPrimitiveType,
                            Double::class.javaObjectType,
                            Int::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The defaults constructor takes the mask and a null marker after the values. It
            // substitutes the declared default for each parameter whose bit is still set.
            return if (maximumPower != null) {
                constructorRef.newInstance(
                        maximumPower,
                        guaranteedPower,
                        nominalVoltage,
                        mask0,
                        null
                )
            } else {
                throw Util.missingProperty("maximumPower", "maximumPower", reader)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: RatingsTypeDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("maximumPower")
        doubleAdapter.toJson(writer, value_.maximumPower)
        writer.name("guaranteedPower")
        guaranteedPowerAdapter.toJson(writer, value_.guaranteedPower)
        writer.name("nominalVoltage")
        nullableIntAdapter.toJson(writer, value_.nominalVoltage)
        writer.endObject()
    }

    /**
     * 36 is the length of the label text.
     */
    override fun toString(): String = AdapterStrings.buildString(36, "GeneratedJsonAdapter(RatingsTypeDto)")
}
