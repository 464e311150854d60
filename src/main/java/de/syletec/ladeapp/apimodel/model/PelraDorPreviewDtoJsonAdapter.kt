/*
 * Converts between JSON objects and PelraDorPreviewDto in both directions for Moshi. fromJson
 * matches each name against options and reads its value with that property's delegate adapter into
 * a local variable. It also keeps a bit mask of which of the two defaulted properties appeared.
 * Once the object closes, it calls the primary constructor if both appeared, and otherwise calls
 * the reflected defaults constructor, which is looked up once and kept in cachedConstructor.
 * toJson writes all twelve properties in declaration order. Every delegate adapter is created once
 * from the given Moshi and reused on each call.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.api.enums.PaymentMethod
import app.api.enums.Visibility
import de.syletec.ladeapp.apimodel.AdapterStrings
import java.lang.reflect.Constructor

/**
 * Reads and writes PelraDorPreviewDto under the JSON names listed in options.
 */
public class PelraDorPreviewDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PelraDorPreviewDto>() {
    /**
     * selectName returns the position of a matched name in this list, so this order fixes the
     * numbers 0 to 11 used by the branches in fromJson. Reordering or inserting a name without
     * renumbering those branches would store values into the wrong properties.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "pelraDorName",
        "publishType", "setupFeeGross", "monthlyFeeList", "cardOrderFee", "monthlyCardBaseFee",
        "tariffsPreview", "paymentMethodList", "maxCountOfCards", "additionalInformation",
        "futurePelraDor")

    /**
     * Used for both id and pelraDorName. priceDtoAdapter is likewise used for all three
     * PriceDto properties.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    val publishTypeAdapter: JsonAdapter<Visibility> =
        moshi.adapter(Visibility::class.java, emptySet(), "publishType")

    val priceDtoAdapter: JsonAdapter<PriceDto> = moshi.adapter(PriceDto::class.java,
        emptySet(), "setupFeeGross")

    /**
     * The element type is passed as a parameterized List type, so the adapter reads each element
     * as MonthlyFeeDto; the other two list adapters below follow the same pattern.
     */
    val monthlyFeeListAdapter: JsonAdapter<List<MonthlyFeeDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        MonthlyFeeDto::class.java), emptySet(), "monthlyFeeList")

    val tariffsPreviewAdapter: JsonAdapter<List<TariffPreviewDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        TariffPreviewDto::class.java), emptySet(), "tariffsPreview")

    val paymentMethodListAdapter: JsonAdapter<List<PaymentMethod>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        PaymentMethod::class.java), emptySet(), "paymentMethodList")

    /**
     * In Kotlin, Int::class.java is the primitive int class, so this requests Moshi's adapter for
     * primitive int values.
     */
    val maxCountOfCardsAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "maxCountOfCards")

    /**
     * This uses the same String class as stringAdapter but is typed nullable, because the result
     * for additionalInformation is kept without a null check.
     */
    val additionalInformationAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "additionalInformation")

    val futurePelraDorAdapter: JsonAdapter<FuturePelraDorDto?> =
        moshi.adapter(FuturePelraDorDto::class.java, emptySet(), "futurePelraDor")

    /**
     * Holds the defaults constructor after its first lookup in fromJson. Volatile makes a written
     * value visible to other threads; if two threads both read null, each looks it up and writes
     * it, and both find the same constructor.
     */
    @Volatile
    var cachedConstructor: Constructor<PelraDorPreviewDto>? =
        null

    /**
     * Returns a new PelraDorPreviewDto or throws. A required property given as JSON null fails at
     * once with unexpectedNull. A required property that never appears fails with missingProperty
     * only after the whole object has been read. If a name appears twice, the later value replaces
     * the earlier one.
     */
    override fun fromJson(reader: JsonReader): PelraDorPreviewDto {
        var id: String? = null
        var pelraDorName: String? = null
        var publishType: Visibility? = null
        var setupFeeGross: PriceDto? = null
        var monthlyFeeList: List<MonthlyFeeDto>? = null
        var cardOrderFee: PriceDto? = null
        var monthlyCardBaseFee: PriceDto? = null
        var tariffsPreview: List<TariffPreviewDto>? = null
        var paymentMethodList: List<PaymentMethod>? = null
        var maxCountOfCards: Int? = null
        var additionalInformation: String? = null
        var futurePelraDor: FuturePelraDorDto? = null

        // Bits 10 and 11 stand for the constructor parameters at those positions, and a set bit
        // tells the defaults constructor to use the declared default. Starting at -1 sets every
        // bit, so both optional properties count as defaulted until they are seen.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so the name and then its value
                    // are both skipped to reach the next entry; unknown names never raise an
                    // error.
                    reader.skipValue()
                }
                // Each required branch checks right after reading, so a value given as JSON null
                // is rejected with the property name and the reader's current path.
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    pelraDorName = stringAdapter.fromJson(reader)
                    if (pelraDorName == null) {
                        throw Util.unexpectedNull("pelraDorName", "pelraDorName",
                                reader)
                    }
                }
                2 -> {
                    publishType = publishTypeAdapter.fromJson(reader)
                    if (publishType == null) {
                        throw Util.unexpectedNull("publishType", "publishType",
                                reader)
                    }
                }
                3 -> {
                    setupFeeGross = priceDtoAdapter.fromJson(reader)
                    if (setupFeeGross == null) {
                        throw Util.unexpectedNull("setupFeeGross", "setupFeeGross",
                                reader)
                    }
                }
                4 -> {
                    monthlyFeeList = monthlyFeeListAdapter.fromJson(reader)
                    if (monthlyFeeList == null) {
                        throw Util.unexpectedNull("monthlyFeeList",
                                "monthlyFeeList", reader)
                    }
                }
                5 -> {
                    cardOrderFee = priceDtoAdapter.fromJson(reader)
                    if (cardOrderFee == null) {
                        throw Util.unexpectedNull("cardOrderFee", "cardOrderFee",
                                reader)
                    }
                }
                6 -> {
                    monthlyCardBaseFee = priceDtoAdapter.fromJson(reader)
                    if (monthlyCardBaseFee == null) {
                        throw Util.unexpectedNull("monthlyCardBaseFee",
                                "monthlyCardBaseFee", reader)
                    }
                }
                7 -> {
                    tariffsPreview = tariffsPreviewAdapter.fromJson(reader)
                    if (tariffsPreview == null) {
                        throw Util.unexpectedNull("tariffsPreview",
                                "tariffsPreview", reader)
                    }
                }
                8 -> {
                    paymentMethodList = paymentMethodListAdapter.fromJson(reader)
                    if (paymentMethodList == null) {
                        throw Util.unexpectedNull("paymentMethodList",
                                "paymentMethodList", reader)
                    }
                }
                9 -> {
                    maxCountOfCards = maxCountOfCardsAdapter.fromJson(reader)
                    if (maxCountOfCards == null) {
                        throw Util.unexpectedNull("maxCountOfCards",
                                "maxCountOfCards", reader)
                    }
                }
                // The bit is cleared even when the JSON value is null, so an explicit null is
                // passed to the constructor as a given value rather than treated as absent; here
                // that yields the same null as the declared default.
                10 -> {
                    additionalInformation = additionalInformationAdapter.fromJson(reader)
                    // Clear the default bit for this parameter
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    futurePelraDor = futurePelraDorAdapter.fromJson(reader)
                    // Clear the default bit for this parameter
                    mask = mask and 0x800.inv()
                }
            }
        }
        reader.endObject()
        // Worked numbers: with both optional names present, -1 and 0x400.inv() and 0x800.inv()
        // gives 0xfffff3ff, so the primary constructor is called with plain arguments. If either
        // name is absent the mask differs and the reflective path below is taken; if neither
        // appears, the mask stays -1.
        if (mask == 0xfffff3ff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PelraDorPreviewDto(
                 id = id ?: throw Util.missingProperty("id", "id", reader),
                pelraDorName = pelraDorName ?: throw Util.missingProperty("pelraDorName", "pelraDorName", reader),
                publishType = publishType ?: throw Util.missingProperty("publishType", "publishType", reader),
                setupFeeGross = setupFeeGross ?: throw Util.missingProperty("setupFeeGross", "setupFeeGross", reader),
                monthlyFeeList = monthlyFeeList ?: throw Util.missingProperty("monthlyFeeList", "monthlyFeeList", reader),
                cardOrderFee = cardOrderFee ?: throw Util.missingProperty("cardOrderFee", "cardOrderFee", reader),
                monthlyCardBaseFee = monthlyCardBaseFee ?: throw Util.missingProperty("monthlyCardBaseFee", "monthlyCardBaseFee", reader),
                tariffsPreview = tariffsPreview ?: throw Util.missingProperty("tariffsPreview", "tariffsPreview", reader),
                paymentMethodList = paymentMethodList ?: throw Util.missingProperty("paymentMethodList", "paymentMethodList", reader),
                maxCountOfCards = maxCountOfCards ?: throw Util.missingProperty("maxCountOfCards", "maxCountOfCards", reader),
                additionalInformation = additionalInformation,
                futurePelraDor = futurePelraDor
            )
        }

        // Reflectively invoke the synthetic defaults constructor
        val localConstructor = cachedConstructor
        // These types must match PelraDorPreviewDto's parameter order exactly, followed by
        // the Int mask and the marker type. maxCountOfCards must be the primitive int.
        val constructor = localConstructor ?:
            PelraDorPreviewDto::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Visibility::class.java,
            PriceDto::class.java, List::class.java, PriceDto::class.java, PriceDto::class.java,
            List::class.java, List::class.java, Int::class.javaPrimitiveType, String::class.java,
            FuturePelraDorDto::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The constructor is stored so that later calls skip getDeclaredConstructor.
                cachedConstructor = it
        }
        // Example: if only futurePelraDor appeared, mask is -1 and 0x800.inv() = 0xfffffbff.
        // Bit 10 is still set, so ordinal 10 takes its default and the null passed for it is
        // ignored.
        return constructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            pelraDorName ?: throw Util.missingProperty("pelraDorName", "pelraDorName", reader),
            publishType ?: throw Util.missingProperty("publishType", "publishType", reader),
            setupFeeGross ?: throw Util.missingProperty("setupFeeGross", "setupFeeGross", reader),
            monthlyFeeList ?: throw Util.missingProperty("monthlyFeeList", "monthlyFeeList", reader),
            cardOrderFee ?: throw Util.missingProperty("cardOrderFee", "cardOrderFee", reader),
            monthlyCardBaseFee ?: throw Util.missingProperty("monthlyCardBaseFee", "monthlyCardBaseFee", reader),
            tariffsPreview ?: throw Util.missingProperty("tariffsPreview", "tariffsPreview", reader),
            paymentMethodList ?: throw Util.missingProperty("paymentMethodList", "paymentMethodList", reader),
            maxCountOfCards ?: throw Util.missingProperty("maxCountOfCards", "maxCountOfCards", reader),
            additionalInformation, // Default parameter ordinal 10
            futurePelraDor, // Default parameter ordinal 11
                mask, // Mask indicating which arguments are defaulted
            null  // DefaultConstructorMarker
        )
    }

    /**
     * A null top-level value is rejected rather than written. The optional properties are handed
     * to their adapters even when null, so whether a null field appears in the output depends on
     * those adapters and the writer's settings.
     */
    override fun toJson(writer: JsonWriter, value_: PelraDorPreviewDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Properties are written under the same names that options matches, so toJson output can
        // be read back by fromJson.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("pelraDorName")
        stringAdapter.toJson(writer, value_.pelraDorName)
        writer.name("publishType")
        publishTypeAdapter.toJson(writer, value_.publishType)
        writer.name("setupFeeGross")
        priceDtoAdapter.toJson(writer, value_.setupFeeGross)
        writer.name("monthlyFeeList")
        monthlyFeeListAdapter.toJson(writer, value_.monthlyFeeList)
        writer.name("cardOrderFee")
        priceDtoAdapter.toJson(writer, value_.cardOrderFee)
        writer.name("monthlyCardBaseFee")
        priceDtoAdapter.toJson(writer, value_.monthlyCardBaseFee)
        writer.name("tariffsPreview")
        tariffsPreviewAdapter.toJson(writer, value_.tariffsPreview)
        writer.name("paymentMethodList")
        paymentMethodListAdapter.toJson(writer, value_.paymentMethodList)
        writer.name("maxCountOfCards")
        maxCountOfCardsAdapter.toJson(writer, value_.maxCountOfCards)
        writer.name("additionalInformation")
        additionalInformationAdapter.toJson(writer, value_.additionalInformation)
        writer.name("futurePelraDor")
        futurePelraDorAdapter.toJson(writer, value_.futurePelraDor)
        writer.endObject()
    }

    /**
     * toString passes a number and the adapter's label to AdapterStrings.buildString and returns
     * its result.
     */
    override fun toString(): String = AdapterStrings.buildString(45,
        "GeneratedJsonAdapter(PelraDorPreviewDto)")
}
