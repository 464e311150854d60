/*
 * Converts MaxKWHPriceDb to and from a JSON object with the keys isActive, amount and
 * currencyIsoCode. fromJson reads the keys in any order and skips unknown ones. It records in a
 * bitmask which defaulted parameters appeared, then builds the object either through the plain
 * constructor or through a reflectively found defaults constructor that is cached after first use.
 * toJson always writes all three keys in a fixed order, using the same three delegate adapters.
 */
package de.syletec.ladeapp.features.filter.impl.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

internal class MaxKWHPriceDbJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MaxKWHPriceDb>() {
    /**
     * The order of these names gives the indexes 0, 1 and 2 that the when branches in fromJson
     * switch on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isActive", "amount", "currencyIsoCode")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isActive")

    private val decimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currencyIsoCode")

    /** The synthetic defaults constructor, looked up on first use. */
    @Volatile
    private var constructorCache: Constructor<MaxKWHPriceDb>? = null

    override fun fromJson(reader: JsonReader): MaxKWHPriceDb {
        // This false is only a placeholder. If the key never appears, bit 0 stays set and the
        // defaults constructor uses the class default instead of this value.
        var isActive: Boolean? = false
        var amount: BigDecimal? = null
        var currencyIsoCode: String? = null
        // All bits start set. Bit 0 is cleared when isActive is read and bit 1 when amount is
        // read. currencyIsoCode has no bit because it has no default and must be present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value are consumed, so the reader is left on the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null here throws instead of falling back to the default.
                    isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive", "isActive", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    // A null is accepted and still clears bit 1, so an explicit null replaces the
                    // default amount.
                    amount = decimalAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    currencyIsoCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "currencyIsoCode",
                        "currencyIsoCode",
                        reader,
                    )
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both defaulted keys were read. With
        // only currencyIsoCode present, mask0 stays -1 and the reflective branch runs.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            MaxKWHPriceDb(
                isActive = isActive!!,
                amount = amount,
                currencyIsoCode = currencyIsoCode ?: throw Util.missingProperty("currencyIsoCode", "currencyIsoCode", reader),
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            (this.constructorCache
                ?: (
                    MaxKWHPriceDb::class.java.getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType,
                        BigDecimal::class.java, String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorCache = it }))
                    .newInstance(
                        isActive,
                        amount,
                        currencyIsoCode ?: throw Util.missingProperty("currencyIsoCode", "currencyIsoCode", reader),
                        mask0,
                        null,
                    )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MaxKWHPriceDb?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isActive")
        booleanAdapter.toJson(writer, value_.isActive)

        writer.name("amount")
        decimalAdapter.toJson(writer, value_.amount)

        writer.name("currencyIsoCode")
        stringAdapter.toJson(writer, value_.currencyIsoCode)

        writer.endObject()
    }

    /**
     * The capacity of 35 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 13
     * for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("MaxKWHPriceDb").append(')') }
}
