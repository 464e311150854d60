/*
 * Converts between JSON objects and PriceDto for Moshi. It reads currency and value through
 * delegate adapters taken from the Moshi instance, so that instance must supply adapters for
 * Currency2 and BigDecimal. Unknown keys are skipped. Both keys are required and must be non-null,
 * and toJson writes both of them.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import app.api.enums.Currency2
import java.math.BigDecimal

@Suppress("MaxLineLength", "MagicNumber")
class PriceDtoJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : JsonAdapter<PriceDto>() {
    /**
     * Index 0 is currency and index 1 is value, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "currency",
            "value"
    )

    private val currencyAdapter: JsonAdapter<Currency2> = moshi.adapter<Currency2>(
            Currency2::class.java,
            emptySet(),
            "currency"
  )

    /**
     * Moshi has no built-in BigDecimal adapter, so one must be registered on the Moshi instance.
     */
    private val valueAdapter: JsonAdapter<BigDecimal> = moshi.adapter<BigDecimal>(
            BigDecimal::class.java,
            emptySet(),
            "value"
  )

    override fun toString(): String = "GeneratedJsonAdapter(PriceDto)"

    override fun fromJson(reader: JsonReader): PriceDto {
        var currency: Currency2? = null
        var value: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> currency = currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "currency",
                        "currency",
                        reader
                )
                // Error messages here name the property value__ and the JSON key value.
                1 -> value = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "value__",
                        "value",
                        reader
                )
                else -> {}
            }
        }
        reader.endObject()
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
        // A missing value key throws before the constructor runs, so PriceDto never holds a null
        // amount.
        value = value ?: throw Util.missingProperty("value__", "value", reader)
        return PriceDto(
                currency = currency,
                value = value
        )
    }

    /**
     * Throws on a null PriceDto; wrap the adapter with nullSafe() to write nulls.
     */
    override fun toJson(writer: JsonWriter, value_: PriceDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        currencyAdapter.toJson(writer, value_.currency)
        writer.name("value")
        valueAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
