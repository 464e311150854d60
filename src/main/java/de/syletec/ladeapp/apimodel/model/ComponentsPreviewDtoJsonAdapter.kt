/*
 * Converts ComponentsPreviewDto to and from a JSON object through Moshi, using one delegate
 * adapter per field obtained at construction. fromJson walks the object's keys, matches them by
 * index in options, and records in an int mask which defaulted fields appeared. It then calls the
 * primary constructor, or, if a defaulted field was absent, the Kotlin defaults constructor found
 * by reflection and cached in constructorRef. toJson writes all four keys.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.api.enums.CurrentType
import java.lang.reflect.Constructor

class ComponentsPreviewDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ComponentsPreviewDto>() {
    /**
     * Key order fixes the indices that selectName returns, so it must stay aligned with the when
     * branches in fromJson, where 0 is currentType and 3 is maxUsageTimePrice.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "currentType",
            "unrestrictedGrossEnergyPrice",
            "freeTime",
            "maxUsageTimePrice",
        )

    private val currentTypeAdapter: JsonAdapter<CurrentType> =
        moshi.adapter(CurrentType::class.java, emptySet(), "currentType")
    private val unrestrictedGrossEnergyPriceAdapter: JsonAdapter<PriceDto> =
        moshi.adapter(PriceDto::class.java, emptySet(), "unrestrictedGrossEnergyPrice")
    private val freeTimeAdapter: JsonAdapter<DurationDto?> =
        moshi.adapter(DurationDto::class.java, emptySet(), "freeTime")
    private val maxUsageTimePriceAdapter: JsonAdapter<PriceDto?> =
        moshi.adapter(PriceDto::class.java, emptySet(), "maxUsageTimePrice")

    override fun toString(): String = "GeneratedJsonAdapter(ComponentsPreviewDto)"

    /**
     * Holds the defaults constructor after its first reflective lookup; concurrent first calls may
     * each look it up, and the last write is the one kept.
     */
    @Volatile
    private var constructorRef: Constructor<ComponentsPreviewDto>? =
        null

    override fun fromJson(reader: JsonReader): ComponentsPreviewDto {
        var currentType: CurrentType? =
            null
        var unrestrictedGrossEnergyPrice: PriceDto? =
            null
        var freeTime: DurationDto? =
            null
        var maxUsageTimePrice: PriceDto? =
            null
        // Starts with all bits set; bit 2 stands for freeTime and bit 3 for maxUsageTimePrice, and
        // a set bit makes the defaults constructor use that parameter's default.
        var mask: Int =
            -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, both name and value, without raising an error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null currentType fails here, while an absent one fails only
                    // after the object ends, through missingProperty.
                    currentType =
                        currentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "currentType",
                            "currentType",
                            reader,
                        )
                }
                1 -> {
                    unrestrictedGrossEnergyPrice =
                        unrestrictedGrossEnergyPriceAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("unrestrictedGrossEnergyPrice", "unrestrictedGrossEnergyPrice", reader)
                }
                2 -> {
                    freeTime = freeTimeAdapter.fromJson(reader)
                    // Cleared even for an explicit null, which is then passed on as given rather
                    // than replaced by the default; a repeated key overwrites the earlier value.
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    maxUsageTimePrice = maxUsageTimePriceAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()
        // With both optional keys seen, -1 masked by 0xFFFFFFFB and 0xFFFFFFF7 gives 0xFFFFFFF3,
        // so no default is needed; with only freeTime the mask is 0xFFFFFFFB, bit 3 stays set, and
        // the reflective branch gives maxUsageTimePrice its default.
        if (mask == 0xFFFFFFF3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ComponentsPreviewDto(
                currentType = currentType ?: throw Util.missingProperty("currentType", "currentType", reader),
                unrestrictedGrossEnergyPrice =
                    unrestrictedGrossEnergyPrice
                        ?: throw Util.missingProperty(
                            "unrestrictedGrossEnergyPrice",
                            "unrestrictedGrossEnergyPrice",
                            reader,
                        ),
                freeTime = freeTime,
                maxUsageTimePrice = maxUsageTimePrice,
            )
        } else {
            // Reflectively invoke the synthetic defaults' constructor with masked arguments
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ComponentsPreviewDto> =
                this.constructorRef
                    ?: (ComponentsPreviewDto::class.java.getDeclaredConstructor(
                        CurrentType::class.java,
                        PriceDto::class.java,
                        DurationDto::class.java,
                        PriceDto::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it })
            // Arguments follow the signature looked up above: the four fields, the mask, then a
            // null marker; missing required fields still throw missingProperty before the call.
            return localConstructor.newInstance(
                currentType ?: throw Util.missingProperty("currentType", "currentType", reader),
                unrestrictedGrossEnergyPrice
                    ?: throw Util.missingProperty(
                        "unrestrictedGrossEnergyPrice",
                        "unrestrictedGrossEnergyPrice",
                        reader,
                    ),
                freeTime,
                maxUsageTimePrice,
                mask,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ComponentsPreviewDto?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // Every key is written in fixed order, even for null optional fields; how a null value
        // appears is left to that field's adapter and the writer.
        writer.beginObject()
        writer.name("currentType")
        currentTypeAdapter.toJson(writer, value.currentType)
        writer.name("unrestrictedGrossEnergyPrice")
        unrestrictedGrossEnergyPriceAdapter.toJson(writer, value.unrestrictedGrossEnergyPrice)
        writer.name("freeTime")
        freeTimeAdapter.toJson(writer, value.freeTime)
        writer.name("maxUsageTimePrice")
        maxUsageTimePriceAdapter.toJson(writer, value.maxUsageTimePrice)
        writer.endObject()
    }
}
