/*
 * Moshi adapter that reads and writes FilterDb as a JSON object, with one delegate adapter per
 * field type resolved once from the supplied Moshi. fromJson accepts keys in any order, matches
 * each name by position in a fixed option table, parses the value into a local and builds FilterDb
 * at the end; unknown keys are skipped. toJson writes all seventeen keys in one fixed order, and
 * the delegates and the writer decide how null values appear. maxKWHPrice is the only field whose
 * absence or null value makes a read fail.
 */
package de.syletec.ladeapp.features.filter.impl.database.model

import com.squareup.moshi.JsonReader
import app.filter5.CurrentKind
import app.filter5.PaymentOption
import app.filterstore.PlugKind
import app.filter5.SpeedFilter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * All delegate adapters are looked up in the constructor, so a type Moshi cannot handle fails when
 * this adapter is created rather than during a read.
 */
internal class FilterDbJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FilterDb>() {
    /**
     * Order matters: selectName returns the index of the matched name, and fromJson's branches 0
     * to 16 follow this exact order. For example, "roaming" is index 11 and fills inNetworkOnly.
     * Inserting or reordering a name without renumbering the branches sends values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "chargePointPlugTypes",
        "current",
        "powerInterval",
        "adhocPaymentMethods",
        "appChargingPossible",
        "openAtDateTime",
        "freeSpotsOnly",
        "chargeViaAppOnly",
        "reducedPrice",
        "maxKWHPrice",
        "kwhPriceOnly",
        "roaming",
        "myProviders",
        "accessible",
        "noRestrictions",
        "carSharing",
        "operators",
    )

    /**
     * Types.newParameterizedType builds List<PlugKind> so the element type is kept despite
     * erasure; the same pattern is used for the other list adapters.
     */
    private val listOfPlugTypeAdapter: JsonAdapter<List<PlugKind>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PlugKind::class.java), emptySet(), "chargePointPlugTypes")

    private val currentKindAdapter: JsonAdapter<CurrentKind?> =
        moshi.adapter(CurrentKind::class.java, emptySet(), "current")

    private val speedFilterAdapter: JsonAdapter<SpeedFilter?> =
        moshi.adapter(SpeedFilter::class.java, emptySet(), "powerInterval")

    private val listOfPaymentOptionAdapter: JsonAdapter<List<PaymentOption>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PaymentOption::class.java), emptySet(), "adhocPaymentMethods")

    /**
     * One boxed-Boolean adapter serves all ten Boolean fields; javaObjectType requests the
     * nullable wrapper type rather than the primitive.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "appChargingPossible")

    /**
     * Declared non-null, yet fromJson still checks its result because a JSON null can come back
     * from it.
     */
    private val maxKWHPriceDbAdapter: JsonAdapter<MaxKWHPriceDb> =
        moshi.adapter(MaxKWHPriceDb::class.java, emptySet(), "maxKWHPrice")

    private val listOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "myProviders")

    private val listOfOperatorDbAdapter: JsonAdapter<List<OperatorDb>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OperatorDb::class.java), emptySet(), "operators")

    /**
     * A capacity of 30 is exactly the length of GeneratedJsonAdapter(FilterDb), so the builder
     * never has to grow.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter").append('(').append("FilterDb").append(')')
    }

    /**
     * When a key appears twice, the later value wins because each branch simply reassigns its
     * local. A JSON null in place of the whole object is not accepted, since beginObject requires
     * an opening brace.
     */
    override fun fromJson(reader: JsonReader): FilterDb? {
        // Locals start as null, so any key missing from the JSON leaves that property null in the
        // result, except maxKWHPrice.
        var chargePointPlugTypes: List<PlugKind>? = null
        var current: CurrentKind? = null
        var powerInterval: SpeedFilter? = null
        var adhocPaymentMethods: List<PaymentOption>? = null
        var appChargingPossible: Boolean? = null
        var openAtDateTime: Boolean? = null
        var freeSpotsOnly: Boolean? = null
        var chargeViaAppOnly: Boolean? = null
        var reducedPrice: Boolean? = null
        var maxKWHPrice: MaxKWHPriceDb? = null
        var kwhPriceOnly: Boolean? = null
        var inNetworkOnly: Boolean? = null
        var myProviders: List<String>? = null
        var accessible: Boolean? = null
        var noRestrictions: Boolean? = null
        var carSharing: Boolean? = null
        var operators: List<OperatorDb>? = null
        // Consumes the opening brace; hasNext turns false at the matching closing brace, which
        // ends the loop.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name outside options and leaves that name unconsumed,
            // which the -1 branch relies on.
            when (reader.selectName(options)) {
                0 -> {
                    chargePointPlugTypes = listOfPlugTypeAdapter.fromJson(reader)
                }

                1 -> {
                    current = currentKindAdapter.fromJson(reader)
                }

                2 -> {
                    powerInterval = speedFilterAdapter.fromJson(reader)
                }

                3 -> {
                    adhocPaymentMethods = listOfPaymentOptionAdapter.fromJson(reader)
                }

                4 -> {
                    appChargingPossible = booleanAdapter.fromJson(reader)
                }

                5 -> {
                    openAtDateTime = booleanAdapter.fromJson(reader)
                }

                6 -> {
                    freeSpotsOnly = booleanAdapter.fromJson(reader)
                }

                7 -> {
                    chargeViaAppOnly = booleanAdapter.fromJson(reader)
                }

                8 -> {
                    reducedPrice = booleanAdapter.fromJson(reader)
                }

                9 -> {
                    maxKWHPrice = maxKWHPriceDbAdapter.fromJson(reader)
                    // An explicit JSON null here fails at once, and the error reports the reader's
                    // current path.
                    if (maxKWHPrice == null) {
                        throw Util.unexpectedNull("maxKWHPrice", "maxKWHPrice", reader)
                    }
                }

                10 -> {
                    kwhPriceOnly = booleanAdapter.fromJson(reader)
                }

                11 -> {
                    inNetworkOnly = booleanAdapter.fromJson(reader)
                }

                12 -> {
                    myProviders = listOfStringAdapter.fromJson(reader)
                }

                13 -> {
                    accessible = booleanAdapter.fromJson(reader)
                }

                14 -> {
                    noRestrictions = booleanAdapter.fromJson(reader)
                }

                15 -> {
                    carSharing = booleanAdapter.fromJson(reader)
                }

                16 -> {
                    operators = listOfOperatorDbAdapter.fromJson(reader)
                }

                -1 -> {
                    // Both the name and its value must be skipped; otherwise the next selectName
                    // would read the value as if it were a name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader stays correctly placed when this object is
        // nested inside another.
        reader.endObject()
        // If maxKWHPrice never appeared, missingProperty throws here. For example,
        // {"current":null} fails, while an object holding only maxKWHPrice yields a FilterDb with
        // every other property null.
        return FilterDb(
            chargePointPlugTypes = chargePointPlugTypes,
            current = current,
            powerInterval = powerInterval,
            adhocPaymentMethods = adhocPaymentMethods,
            appChargingPossible = appChargingPossible,
            openAtDateTime = openAtDateTime,
            freeSpotsOnly = freeSpotsOnly,
            chargeViaAppOnly = chargeViaAppOnly,
            reducedPrice = reducedPrice,
            maxKWHPrice = maxKWHPrice ?: throw Util.missingProperty("maxKWHPrice", "maxKWHPrice", reader),
            kwhPriceOnly = kwhPriceOnly,
            inNetworkOnly = inNetworkOnly,
            myProviders = myProviders,
            accessible = accessible,
            noRestrictions = noRestrictions,
            carSharing = carSharing,
            operators = operators,
        )
    }

    override fun toJson(writer: JsonWriter, value_: FilterDb?) {
        // A null FilterDb cannot be written directly; nullSafe() wraps this adapter so that null
        // is handled before this method is reached.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in the same order as the option table, though reading does not depend
        // on that order.
        writer.beginObject()
        writer.name("chargePointPlugTypes")
        listOfPlugTypeAdapter.toJson(writer, value_.chargePointPlugTypes)
        writer.name("current")
        currentKindAdapter.toJson(writer, value_.current)
        writer.name("powerInterval")
        speedFilterAdapter.toJson(writer, value_.powerInterval)
        writer.name("adhocPaymentMethods")
        listOfPaymentOptionAdapter.toJson(writer, value_.adhocPaymentMethods)
        writer.name("appChargingPossible")
        booleanAdapter.toJson(writer, value_.appChargingPossible)
        writer.name("openAtDateTime")
        booleanAdapter.toJson(writer, value_.openAtDateTime)
        writer.name("freeSpotsOnly")
        booleanAdapter.toJson(writer, value_.freeSpotsOnly)
        writer.name("chargeViaAppOnly")
        booleanAdapter.toJson(writer, value_.chargeViaAppOnly)
        writer.name("reducedPrice")
        booleanAdapter.toJson(writer, value_.reducedPrice)
        writer.name("maxKWHPrice")
        maxKWHPriceDbAdapter.toJson(writer, value_.maxKWHPrice)
        writer.name("kwhPriceOnly")
        booleanAdapter.toJson(writer, value_.kwhPriceOnly)
        // inNetworkOnly goes out under roaming, the key that index 11 reads back, so the value
        // survives a round trip.
        writer.name("roaming")
        booleanAdapter.toJson(writer, value_.inNetworkOnly)
        writer.name("myProviders")
        listOfStringAdapter.toJson(writer, value_.myProviders)
        writer.name("accessible")
        booleanAdapter.toJson(writer, value_.accessible)
        writer.name("noRestrictions")
        booleanAdapter.toJson(writer, value_.noRestrictions)
        writer.name("carSharing")
        booleanAdapter.toJson(writer, value_.carSharing)
        writer.name("operators")
        listOfOperatorDbAdapter.toJson(writer, value_.operators)
        writer.endObject()
    }
}
