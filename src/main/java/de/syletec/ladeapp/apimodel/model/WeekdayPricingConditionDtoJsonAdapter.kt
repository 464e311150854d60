/*
 * Converts WeekdayPricingConditionDto to and from a JSON object with Moshi, delegating the weekday
 * list and the pricing block to adapters resolved from the Moshi instance. Because neither
 * property has a default, fromJson needs no bit mask or reflective constructor and calls the
 * primary constructor directly. Reading fails on a JSON null or an absent key for either property,
 * and writing emits both keys.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.time.DayOfWeek
import de.syletec.ladeapp.apimodel.AdapterStrings

class WeekdayPricingConditionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<WeekdayPricingConditionDto>() {
    val options: JsonReader.Options = JsonReader.Options.of("applicableWeekdays", "pricingBlock")

    /**
     * Each list element goes through Moshi's adapter for DayOfWeek, so the JSON form of a weekday
     * depends on how this Moshi instance handles that enum.
     */
    val listOfDayOfWeekAdapter: JsonAdapter<List<DayOfWeek>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DayOfWeek::class.java), emptySet(), "applicableWeekdays"
    )
    val tariffPricingBlockDtoAdapter: JsonAdapter<TariffPricingBlockDto> = moshi.adapter(
        TariffPricingBlockDto::class.java, emptySet(), "pricingBlock"
    )

    override fun fromJson(reader: JsonReader): WeekdayPricingConditionDto {
        reader.beginObject()
        var applicableWeekdays: List<DayOfWeek>? = null
        var pricingBlock: TariffPricingBlockDto? = null

        // Unknown keys are skipped together with their values, and a repeated key keeps the last
        // value read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> applicableWeekdays =
                    listOfDayOfWeekAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "applicableWeekdays", "applicableWeekdays", reader
                    )

                1 -> pricingBlock = tariffPricingBlockDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pricingBlock", "pricingBlock", reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absence is checked only after endObject, so an object missing pricingBlock is consumed
        // fully before missingProperty throws.
        return WeekdayPricingConditionDto(
            applicableWeekdays = applicableWeekdays ?: throw Util.missingProperty(
                "applicableWeekdays", "applicableWeekdays", reader
            ),
            pricingBlock = pricingBlock ?: throw Util.missingProperty("pricingBlock", "pricingBlock", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WeekdayPricingConditionDto?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("applicableWeekdays")
        listOfDayOfWeekAdapter.toJson(writer, value_.applicableWeekdays)
        writer.name("pricingBlock")
        tariffPricingBlockDtoAdapter.toJson(writer, value_.pricingBlock)
        writer.endObject()
    }

    override fun toString(): String = AdapterStrings.buildString(48, "GeneratedJsonAdapter(WeekdayPricingConditionDto)")
}
