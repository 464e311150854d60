/*
 * Converts between JSON objects and ChargePointFilterDto with Moshi, where all fifteen properties
 * are nullable. The constructor gets one delegate adapter per property type from the Moshi
 * instance, and fromJson and toJson send each named field through its delegate. While reading, a
 * bitmask records which keys were seen. That mask decides whether the plain constructor or the
 * reflective defaults constructor builds the result. The cached reflective constructor is the only
 * state kept between calls.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.ChargingType
import app.api.enums.ConnectorType
import app.api.enums.LocationType
import app.api.enums.PaymentMethod
import app.api.enums.RestrictionType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChargePointFilterDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChargePointFilterDto>() {
    /**
     * The key order here fixes the indexes that selectName returns. Each index must match its
     * branch in fromJson and its bit in the mask, so reordering names shifts both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "plugTypeList", "current", "powerInterval", "appChargingPossible",
        "paymentMethodList", "open", "freeSpotsOnly", "roaming",
        "reducedPrice", "maxKWHPrice", "noTimePrice", "tariffList",
        "operatorBdewIdList", "restrictionTypeList", "generalLocationType"
    )

    /**
     * The string argument is only the property name used in Moshi's error messages. Lists are
     * requested as a parameterized List type, so Moshi supplies the element adapters.
     */
    private val plugTypeListAdapter: JsonAdapter<List<ConnectorType>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ConnectorType::class.java), emptySet(), "plugTypeList")

    private val currentAdapter: JsonAdapter<ChargingType?> =
        moshi.adapter(ChargingType::class.java, emptySet(), "current")

    private val powerIntervalAdapter: JsonAdapter<ChargePointPowerIntervalDto?> =
        moshi.adapter(ChargePointPowerIntervalDto::class.java, emptySet(), "powerInterval")

    /**
     * One Boolean adapter serves all six boolean properties because they share a type. Its name
     * argument only labels errors.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "appChargingPossible")

    private val paymentMethodListAdapter: JsonAdapter<List<PaymentMethod>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PaymentMethod::class.java), emptySet(), "paymentMethodList")

    private val maxKWHPriceAdapter: JsonAdapter<PriceDto?> =
        moshi.adapter(PriceDto::class.java, emptySet(), "maxKWHPrice")

    private val tariffListAdapter: JsonAdapter<List<PelraDorTariffsDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PelraDorTariffsDto::class.java), emptySet(), "tariffList")

    private val operatorBdewIdListAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "operatorBdewIdList")

    private val restrictionTypeListAdapter: JsonAdapter<List<RestrictionType>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RestrictionType::class.java), emptySet(), "restrictionTypeList")

    private val generalLocationTypeAdapter: JsonAdapter<LocationType?> =
        moshi.adapter(LocationType::class.java, emptySet(), "generalLocationType")

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(ChargePointFilterDto)") }

    /**
     * Holds the reflective defaults constructor after its first lookup. Volatile makes a stored
     * value visible to other threads, and two threads racing only repeat the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<ChargePointFilterDto>? = null

    override fun fromJson(reader: JsonReader): ChargePointFilterDto {
        reader.beginObject()

        var plugTypeList: List<ConnectorType>? = null
        var current: ChargingType? = null
        var powerInterval: ChargePointPowerIntervalDto? = null
        var appChargingPossible: Boolean? = null
        var paymentMethodList: List<PaymentMethod>? = null
        var open: Boolean? = null
        var freeSpotsOnly: Boolean? = null
        var roaming: Boolean? = null
        var reducedPrice: Boolean? = null
        var maxKWHPrice: PriceDto? = null
        var noTimePrice: Boolean? = null
        var tariffList: List<PelraDorTariffsDto>? = null
        var operatorBdewIdList: List<String>? = null
        var restrictionTypeList: List<RestrictionType>? = null
        var generalLocationType: LocationType? = null
        // Starts with all bits set, and a set bit i means property i was absent. Each branch
        // clears its own bit with a constant equal to the inverse of 1 shl i: -2 clears bit 0 and
        // -16385 clears bit 14.
        var mask = -1

        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their whole value, so extra
            // fields do not fail parsing. A repeated key is read again and its last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null still clears the bit, so an explicit null passes null to the
                    // constructor instead of letting the property take its default.
                    plugTypeList = plugTypeListAdapter.fromJson(reader)
                    mask = mask and -2
                }
                1 -> {
                    current = currentAdapter.fromJson(reader)
                    mask = mask and -3
                }
                2 -> {
                    powerInterval = powerIntervalAdapter.fromJson(reader)
                    mask = mask and -5
                }
                3 -> {
                    appChargingPossible = booleanAdapter.fromJson(reader)
                    mask = mask and -9
                }
                4 -> {
                    paymentMethodList = paymentMethodListAdapter.fromJson(reader)
                    mask = mask and -17
                }
                5 -> {
                    open = booleanAdapter.fromJson(reader)
                    mask = mask and -33
                }
                6 -> {
                    freeSpotsOnly = booleanAdapter.fromJson(reader)
                    mask = mask and -65
                }
                7 -> {
                    roaming = booleanAdapter.fromJson(reader)
                    mask = mask and -129
                }
                8 -> {
                    reducedPrice = booleanAdapter.fromJson(reader)
                    mask = mask and -257
                }
                9 -> {
                    maxKWHPrice = maxKWHPriceAdapter.fromJson(reader)
                    mask = mask and -513
                }
                10 -> {
                    noTimePrice = booleanAdapter.fromJson(reader)
                    mask = mask and -1025
                }
                11 -> {
                    tariffList = tariffListAdapter.fromJson(reader)
                    mask = mask and -2049
                }
                12 -> {
                    operatorBdewIdList = operatorBdewIdListAdapter.fromJson(reader)
                    mask = mask and -4097
                }
                13 -> {
                    restrictionTypeList = restrictionTypeListAdapter.fromJson(reader)
                    mask = mask and -8193
                }
                14 -> {
                    generalLocationType = generalLocationTypeAdapter.fromJson(reader)
                    mask = mask and -16385
                }
            }
        }

        // Consumes the closing brace before any constructor runs, so the reader ends positioned
        // after this object.
        reader.endObject()

        // -32768 is -1 with the low fifteen bits cleared, meaning every key was present, so the
        // ordinary constructor gets all read values.
        return if (mask == -32768) {
            ChargePointFilterDto(
                plugTypeList, current, powerInterval, appChargingPossible,
                paymentMethodList, open, freeSpotsOnly, roaming, reducedPrice,
                maxKWHPrice, noTimePrice, tariffList, operatorBdewIdList,
                restrictionTypeList, generalLocationType
            )
        } else {
            // Otherwise this looks up Kotlin's synthetic constructor, which takes an extra Int
            // mask and a DefaultConstructorMarker and applies the declared default for each
            // parameter whose bit is still set. For example, if only plugTypeList and open are
            // present, the mask is -1 and -2 and -33 = -34, so bits 1-4 and 6-14 take defaults.
            val localConstructor: Constructor<ChargePointFilterDto> =
                constructorCache ?: ChargePointFilterDto::class.java.getDeclaredConstructor(
                    List::class.java, ChargingType::class.java,
                    ChargePointPowerIntervalDto::class.java,
                    Boolean::class.javaObjectType, List::class.java,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    PriceDto::class.java, Boolean::class.javaObjectType,
                    List::class.java, List::class.java,
                    List::class.java, LocationType::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorCache = it }

            // The trailing null fills the marker slot. Arguments must follow the lookup's
            // parameter order exactly, or newInstance throws.
            localConstructor.newInstance(
                plugTypeList, current, powerInterval, appChargingPossible,
                paymentMethodList, open, freeSpotsOnly, roaming, reducedPrice,
                maxKWHPrice, noTimePrice, tariffList, operatorBdewIdList,
                restrictionTypeList, generalLocationType, mask, null
            )
        }
    }

    /**
     * Writes all fifteen keys in a fixed order, nulls included. Whether a null entry appears in
     * the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ChargePointFilterDto?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("plugTypeList")
        plugTypeListAdapter.toJson(writer, value_.plugTypeList)
        writer.name("current")
        currentAdapter.toJson(writer, value_.current)
        writer.name("powerInterval")
        powerIntervalAdapter.toJson(writer, value_.powerInterval)
        writer.name("appChargingPossible")
        booleanAdapter.toJson(writer, value_.appChargingPossible)
        writer.name("paymentMethodList")
        paymentMethodListAdapter.toJson(writer, value_.paymentMethodList)
        writer.name("open")
        booleanAdapter.toJson(writer, value_.open)
        writer.name("freeSpotsOnly")
        booleanAdapter.toJson(writer, value_.freeSpotsOnly)
        writer.name("roaming")
        booleanAdapter.toJson(writer, value_.roaming)
        writer.name("reducedPrice")
        booleanAdapter.toJson(writer, value_.reducedPrice)
        writer.name("maxKWHPrice")
        maxKWHPriceAdapter.toJson(writer, value_.maxKWHPrice)
        writer.name("noTimePrice")
        booleanAdapter.toJson(writer, value_.noTimePrice)
        writer.name("tariffList")
        tariffListAdapter.toJson(writer, value_.tariffList)
        writer.name("operatorBdewIdList")
        operatorBdewIdListAdapter.toJson(writer, value_.operatorBdewIdList)
        writer.name("restrictionTypeList")
        restrictionTypeListAdapter.toJson(writer, value_.restrictionTypeList)
        writer.name("generalLocationType")
        generalLocationTypeAdapter.toJson(writer, value_.generalLocationType)
        writer.endObject()
    }
}
