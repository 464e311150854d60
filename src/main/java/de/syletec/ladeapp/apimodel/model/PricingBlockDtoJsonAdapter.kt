/*
 * Converts PricingBlockDto to and from JSON objects with Moshi, delegating each property to an
 * adapter fetched once from the Moshi instance at construction. fromJson routes each key through a
 * fixed name table into a local slot and records in a bit mask which optional properties appeared;
 * isFreeOfCharge must be present and non-null. When all six optional properties were seen the
 * plain constructor is called, otherwise a reflective defaults constructor, looked up once and
 * cached, fills the absent ones. toJson writes all seven properties in table order.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.CurrentType
import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class PricingBlockDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PricingBlockDto>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order; reordering names without the branches would route values into
     * the wrong slots.
     */
    private val options: JsonOptions =
        JsonOptions.of("isFreeOfCharge", "currentType", "freeTime",
            "maxUsageTimePrice", "energyPrice", "usageTimePrice", "startingFee")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, kotlin.collections.emptySet(), "isFreeOfCharge")

    private val currentTypeAdapter: JsonAdapter<CurrentType> =
        moshi.adapter(CurrentType::class.java, kotlin.collections.emptySet(), "currentType")

    private val freeTimeAdapter: JsonAdapter<de.syletec.ladeapp.apimodel.model.DurationDto?> =
        moshi.adapter(de.syletec.ladeapp.apimodel.model.DurationDto::class.java,
            kotlin.collections.emptySet(), "freeTime")

    private val maxUsageTimePriceAdapter: JsonAdapter<de.syletec.ladeapp.apimodel.model.PriceDto?> =
        moshi.adapter(de.syletec.ladeapp.apimodel.model.PriceDto::class.java,
            kotlin.collections.emptySet(), "maxUsageTimePrice")

    private val energyPriceAdapter: JsonAdapter<de.syletec.ladeapp.apimodel.model.EnergyPriceDto?> =
        moshi.adapter(de.syletec.ladeapp.apimodel.model.EnergyPriceDto::class.java,
            kotlin.collections.emptySet(), "energyPrice")

    private val usageTimePriceAdapter: JsonAdapter<de.syletec.ladeapp.apimodel.model.UsageTimePriceDto?> =
        moshi.adapter(de.syletec.ladeapp.apimodel.model.UsageTimePriceDto::class.java,
            kotlin.collections.emptySet(), "usageTimePrice")

    private val startingFeeAdapter: JsonAdapter<de.syletec.ladeapp.apimodel.model.StartingFeeDto?> =
        moshi.adapter(de.syletec.ladeapp.apimodel.model.StartingFeeDto::class.java,
            kotlin.collections.emptySet(), "startingFee")

    @Volatile
    private var cachedConstructor: Constructor<de.syletec.ladeapp.apimodel.model.PricingBlockDto>? = null

    public override fun fromJson(reader: JsonReader): de.syletec.ladeapp.apimodel.model.PricingBlockDto {
        var result0: kotlin.Boolean? = null
        var result1: CurrentType? = null
        var result2: de.syletec.ladeapp.apimodel.model.DurationDto? = null
        var result3: de.syletec.ladeapp.apimodel.model.PriceDto? = null
        var result4: de.syletec.ladeapp.apimodel.model.EnergyPriceDto? = null
        var result5: de.syletec.ladeapp.apimodel.model.UsageTimePriceDto? = null
        var result6: de.syletec.ladeapp.apimodel.model.StartingFeeDto? = null
        // Starts with every bit set; bits 1 to 6 (values 2 through 64) belong to currentType
        // through startingFee in table order and each is cleared when its key is read, while bit 0
        // is never cleared here.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their value; a key that appears
            // twice overwrites the earlier slot.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here, unlike the optional properties below, whose nulls
                    // are stored and still clear their mask bit, so an explicit null is passed on
                    // instead of the default.
                    result0 =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFreeOfCharge",
                            "isFreeOfCharge", reader)
                }
                1 -> {
                    result1 = currentTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    result2 = freeTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    result3 = maxUsageTimePriceAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    result4 = energyPriceAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    result5 = usageTimePriceAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    result6 = startingFeeAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
            }
        }
        reader.endObject()
        // -127 is -1 with the six optional bits (2+4+8+16+32+64 = 126) cleared, meaning every
        // optional key was present. Reading only currentType and energyPrice leaves -1 minus 18 =
        // -19, so the defaults path below runs.
        if (mask0 == -127) {
            return de.syletec.ladeapp.apimodel.model.PricingBlockDto(result0 ?: throw
            Util.missingProperty("isFreeOfCharge", "isFreeOfCharge", reader),
                result1,
                result2,
                result3,
                result4,
                result5,
                result6)
        }
        // Not every optional property was read: use the defaults constructor with the presence mask
        val localConstructor: Constructor<de.syletec.ladeapp.apimodel.model.PricingBlockDto>? = this.cachedConstructor
        // Matches the synthetic constructor Kotlin emits for parameters with defaults: the seven
        // properties, then an Int mask and a DefaultConstructorMarker; bits still set in the mask
        // make it use the declared default for that parameter.
        val constructor: Constructor<de.syletec.ladeapp.apimodel.model.PricingBlockDto> =
            localConstructor ?: de.syletec.ladeapp.apimodel.model.PricingBlockDto::class.java.getDeclaredConstructor(kotlin.Boolean::class.javaPrimitiveType,
                CurrentType::class.java,
                de.syletec.ladeapp.apimodel.model.DurationDto::class.java,
                de.syletec.ladeapp.apimodel.model.PriceDto::class.java,
                de.syletec.ladeapp.apimodel.model.EnergyPriceDto::class.java,
                de.syletec.ladeapp.apimodel.model.UsageTimePriceDto::class.java,
                de.syletec.ladeapp.apimodel.model.StartingFeeDto::class.java,
                kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.cachedConstructor = it
            }
        // isFreeOfCharge is checked again because the loop may never have seen the key; the
        // trailing null fills the marker parameter.
        return constructor.newInstance(result0 ?: throw Util.missingProperty("isFreeOfCharge",
            "isFreeOfCharge", reader),
            result1,
            result2,
            result3,
            result4,
            result5,
            result6,
            mask0,
            null)
    }

    public override fun toJson(writer: JsonWriter, value_: de.syletec.ladeapp.apimodel.model.PricingBlockDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, nullable ones included, in the same order as the option
        // table.
        writer.beginObject()
        writer.name("isFreeOfCharge")
        booleanAdapter.toJson(writer, value_.isFreeOfCharge)
        writer.name("currentType")
        currentTypeAdapter.toJson(writer, value_.currentType)
        writer.name("freeTime")
        freeTimeAdapter.toJson(writer, value_.freeTime)
        writer.name("maxUsageTimePrice")
        maxUsageTimePriceAdapter.toJson(writer, value_.maxUsageTimePrice)
        writer.name("energyPrice")
        energyPriceAdapter.toJson(writer, value_.energyPrice)
        writer.name("usageTimePrice")
        usageTimePriceAdapter.toJson(writer, value_.usageTimePrice)
        writer.name("startingFee")
        startingFeeAdapter.toJson(writer, value_.startingFee)
        writer.endObject()
    }

    public override fun toString(): kotlin.String {
        // 37 is the exact length: 21 for "GeneratedJsonAdapter(", 15 for the class name and 1 for
        // the closing parenthesis.
        return StringBuilder(37).apply {
            append("GeneratedJsonAdapter(")
            append("PricingBlockDto")
            append(')')
        }.toString()
    }
}
