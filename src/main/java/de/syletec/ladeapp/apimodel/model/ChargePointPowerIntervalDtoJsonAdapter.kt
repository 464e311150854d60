/*
 * Reads and writes ChargePointPowerIntervalDto JSON, whose two Double bounds are optional and
 * default to null. fromJson tracks the seen keys in a bitmask. It uses the direct constructor when
 * both keys appear and a cached reflective defaults constructor otherwise. toJson always writes
 * both bounds.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChargePointPowerIntervalDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChargePointPowerIntervalDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lowerBound", "upperBound")

    /**
     * The boxed Double type lets a JSON null map to null. One adapter serves both bounds.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "lowerBound")

    override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(ChargePointPowerIntervalDto)") }

    @Volatile
    private var constructorCache: Constructor<ChargePointPowerIntervalDto>? = null

    override fun fromJson(reader: JsonReader): ChargePointPowerIntervalDto {
        reader.beginObject()

        var lowerBound: Double? = null
        var upperBound: Double? = null
        // Bit 0 stands for lowerBound and bit 1 for upperBound, and a set bit means the key was
        // absent.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    lowerBound = doubleAdapter.fromJson(reader)
                    mask = mask and -2
                }
                1 -> {
                    upperBound = doubleAdapter.fromJson(reader)
                    mask = mask and -3
                }
            }
        }

        reader.endObject()

        // -4 means both bits are cleared. If only lowerBound is present, the mask is -2, so bit 1
        // stays set and the defaults constructor gives upperBound its default of null.
        return if (mask == -4) {
            ChargePointPowerIntervalDto(lowerBound, upperBound)
        } else {
            // Looked up once and then cached. The Int and marker parameters belong to Kotlin's
            // default-argument constructor.
            val localConstructor = constructorCache ?: ChargePointPowerIntervalDto::class.java.getDeclaredConstructor(
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }

            localConstructor.newInstance(lowerBound, upperBound, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChargePointPowerIntervalDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("lowerBound")
        doubleAdapter.toJson(writer, value_.lowerBound)
        writer.name("upperBound")
        doubleAdapter.toJson(writer, value_.upperBound)
        writer.endObject()
    }
}
