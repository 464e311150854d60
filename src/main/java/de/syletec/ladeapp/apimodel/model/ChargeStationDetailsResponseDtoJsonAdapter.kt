/*
 * Converts a charge-station details object to and from a JSON object with a fixed set of nineteen
 * keys, using one Moshi child adapter per property type. Reading walks the object once, stores
 * each recognised value in a local variable and records in a bit mask which of five defaulted
 * properties were present. If all five were present, the primary constructor is called directly.
 * Otherwise a reflective constructor is looked up once, cached, and passed the mask so the
 * object's own defaults fill the gaps. Writing emits every key in the same order as the options
 * table.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.AuthMethod
import app.api.enums.AvailabilityStatus as ChargeStationLiveStatusDto
import app.api.enums.PaymentMethod
import app.api.enums.RestrictionType
import app.api.enums.StationStatus as OpeningStateDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Child adapters are resolved from the given Moshi instance once, at construction, and reused for
 * every read and write, so one instance of this adapter serves many calls.
 */
internal class ChargeStationDetailsResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChargeStationDetailsResponseDto>() {
    /**
     * selectName returns a key's position in this list, so the numbered branches in fromJson and
     * the bit positions in the mask depend on this exact order; inserting or reordering a key
     * means renumbering both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "locationName",
            "stationId",
            "coordinates",
            "roaming",
            "hasReducedPrice",
            "imageList",
            "address",
            "operator",
            "chargePointList",
            "openingState",
            "liveStatus",
            "authMethodList",
            "appChargingPossible",
            "utilizationList",
            "restrictionTypeList",
            "tariffList",
            "openingTimes",
            "paymentMethodList",
            "note",
        )

    /**
     * One String adapter serves both locationName and stationId, which are non-null; note has its
     * own adapter typed as nullable.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "locationName")

    private val geoCoordinatesDtoAdapter: JsonAdapter<GeoCoordinatesDto> =
        moshi.adapter(GeoCoordinatesDto::class.java, emptySet(), "coordinates")

    /**
     * Shared by roaming and hasReducedPrice, the two Boolean properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "roaming")

    /**
     * The list adapters are requested with a parameterized List type so Moshi knows the element
     * type and can pick the element adapter; a raw List class would lose it.
     */
    private val imageListAdapter: JsonAdapter<List<ImageDto>> =
        moshi.adapter<List<ImageDto>>(
            Types.newParameterizedType(List::class.java, ImageDto::class.java),
            emptySet(),
            "imageList",
        )

    private val addressDtoAdapter: JsonAdapter<AddressDto> =
        moshi.adapter(AddressDto::class.java, emptySet(), "address")

    private val operatorDtoAdapter: JsonAdapter<OperatorDto> =
        moshi.adapter(OperatorDto::class.java, emptySet(), "operator")

    private val chargePointListAdapter: JsonAdapter<List<ChargePointDto>> =
        moshi.adapter<List<ChargePointDto>>(
            Types.newParameterizedType(List::class.java, ChargePointDto::class.java),
            emptySet(),
            "chargePointList",
        )

    private val openingStateAdapter: JsonAdapter<OpeningStateDto> =
        moshi.adapter(OpeningStateDto::class.java, emptySet(), "openingState")

    private val liveStatusAdapter: JsonAdapter<ChargeStationLiveStatusDto> =
        moshi.adapter(ChargeStationLiveStatusDto::class.java, emptySet(), "liveStatus")

    private val authMethodListAdapter: JsonAdapter<List<AuthMethod>> =
        moshi.adapter<List<AuthMethod>>(
            Types.newParameterizedType(List::class.java, AuthMethod::class.java),
            emptySet(),
            "authMethodList",
        )

    private val appChargingPossibleAdapter: JsonAdapter<AppChargingPossibleDto> =
        moshi.adapter(AppChargingPossibleDto::class.java, emptySet(), "appChargingPossible")

    private val utilizationListAdapter: JsonAdapter<List<DailyUtilizationDto>> =
        moshi.adapter<List<DailyUtilizationDto>>(
            Types.newParameterizedType(List::class.java, DailyUtilizationDto::class.java),
            emptySet(),
            "utilizationList",
        )

    private val restrictionTypeListAdapter: JsonAdapter<List<RestrictionType>> =
        moshi.adapter<List<RestrictionType>>(
            Types.newParameterizedType(List::class.java, RestrictionType::class.java),
            emptySet(),
            "restrictionTypeList",
        )

    private val tariffListAdapter: JsonAdapter<List<ChargePointsTariffDto>> =
        moshi.adapter<List<ChargePointsTariffDto>>(
            Types.newParameterizedType(List::class.java, ChargePointsTariffDto::class.java),
            emptySet(),
            "tariffList",
        )

    /**
     * Typed as nullable because openingTimes accepts a JSON null: fromJson stores whatever this
     * returns without the null check the required fields get.
     */
    private val openingTimesDtoAdapter: JsonAdapter<OpeningTimesDto?> =
        moshi.adapter(OpeningTimesDto::class.java, emptySet(), "openingTimes")

    /**
     * Nullable for the same reason as openingTimes; a JSON null for this key becomes a null list.
     */
    private val paymentMethodListAdapter: JsonAdapter<List<PaymentMethod>?> =
        moshi.adapter<List<PaymentMethod>?>(
            Types.newParameterizedType(List::class.java, PaymentMethod::class.java),
            emptySet(),
            "paymentMethodList",
        )

    /**
     * Separate from stringAdapter only in its nullable type, so a JSON null note is kept rather
     * than rejected.
     */
    private val noteAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "note")

    /**
     * Filled on the first read that lacks a defaulted key; volatile so other threads see the
     * cached constructor, and two threads racing here only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ChargeStationDetailsResponseDto>? = null

    /**
     * Each key is read at most into its own local; a key given twice keeps the later value, and a
     * mask bit once cleared stays cleared.
     */
    override fun fromJson(reader: JsonReader): ChargeStationDetailsResponseDto {
        // A cleared bit marks a defaulted constructor parameter that was present in the JSON.
        var mask0 = -1
        // A null local means the key was absent so far; for required properties that later
        // triggers missingProperty, while a JSON null for them fails at once with unexpectedNull.
        var locationName: String? = null
        var stationId: String? = null
        var coordinates: GeoCoordinatesDto? = null
        var roaming: Boolean? = null
        var hasReducedPrice: Boolean? = null
        var imageList: List<ImageDto>? = null
        var address: AddressDto? = null
        var operator_: OperatorDto? = null
        var chargePointList: List<ChargePointDto>? = null
        var openingState: OpeningStateDto? = null
        var liveStatus: ChargeStationLiveStatusDto? = null
        var authMethodList: List<AuthMethod>? = null
        var appChargingPossible: AppChargingPossibleDto? = null
        var utilizationList: List<DailyUtilizationDto>? = null
        var restrictionTypeList: List<RestrictionType>? = null
        var tariffList: List<ChargePointsTariffDto>? = null
        var openingTimes: OpeningTimesDto? = null
        var paymentMethodList: List<PaymentMethod>? = null
        var note: String? = null
        reader.beginObject()
        // Keys may arrive in any order; only after the whole object is consumed does the code
        // decide which constructor to use.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Branches 0 to 8 and 11 to 15 are required properties: the value must be
                // non-null, and no mask bit is touched because they have no default.
                0 ->
                    locationName =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "locationName",
                                "locationName",
                                reader,
                            )

                1 ->
                    stationId =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "stationId",
                                "stationId",
                                reader,
                            )

                2 ->
                    coordinates =
                        geoCoordinatesDtoAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "coordinates",
                                "coordinates",
                                reader,
                            )

                3 ->
                    roaming =
                        booleanAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "roaming",
                                "roaming",
                                reader,
                            )

                4 ->
                    hasReducedPrice =
                        booleanAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "hasReducedPrice",
                                "hasReducedPrice",
                                reader,
                            )

                5 ->
                    imageList =
                        imageListAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "imageList",
                                "imageList",
                                reader,
                            )

                6 ->
                    address =
                        addressDtoAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "address",
                                "address",
                                reader,
                            )

                // The local is named operator_, so the error reports that name alongside the JSON
                // key "operator".
                7 ->
                    operator_ =
                        operatorDtoAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "operator_",
                                "operator",
                                reader,
                            )

                8 ->
                    chargePointList =
                        chargePointListAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "chargePointList",
                                "chargePointList",
                                reader,
                            )

                // Branches 9, 10 and 16 to 18 are the defaulted properties; each clears the bit
                // equal to its branch number.
                9 -> {
                    openingState =
                        openingStateAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "openingState",
                                "openingState",
                                reader,
                            )
                    // Cleared only after a non-null value is stored, so a cleared bit 9 guarantees
                    // openingState is non-null.
                    mask0 = mask0 and (1 shl 9).inv()
                }

                10 -> {
                    liveStatus =
                        liveStatusAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "liveStatus",
                                "liveStatus",
                                reader,
                            )
                    mask0 = mask0 and (1 shl 10).inv()
                }

                11 ->
                    authMethodList =
                        authMethodListAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "authMethodList",
                                "authMethodList",
                                reader,
                            )

                12 ->
                    appChargingPossible =
                        appChargingPossibleAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "appChargingPossible",
                                "appChargingPossible",
                                reader,
                            )

                13 ->
                    utilizationList =
                        utilizationListAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "utilizationList",
                                "utilizationList",
                                reader,
                            )

                14 ->
                    restrictionTypeList =
                        restrictionTypeListAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "restrictionTypeList",
                                "restrictionTypeList",
                                reader,
                            )

                15 ->
                    tariffList =
                        tariffListAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "tariffList",
                                "tariffList",
                                reader,
                            )

                // Bit 16 is cleared even when the value is a JSON null, so an explicit null
                // replaces the default instead of triggering it.
                16 -> {
                    openingTimes = openingTimesDtoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    paymentMethodList = paymentMethodListAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    note = noteAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                -1 -> {
                    // A name not in the options table returns -1; both the name and its value,
                    // however nested, are skipped so the loop can continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Throws if the object is not properly closed, so a truncated document fails before any
        // object is built.
        reader.endObject()
        // Cleared bits are 9, 10, 16, 17 and 18: 512 + 1024 + 65536 + 131072 + 262144 = 460288,
        // and -1 with those bits cleared is -460289. Because bits 9 and 10 are cleared only after
        // non-null values, the casts of openingState and liveStatus below cannot fail; required
        // properties still throw missingProperty if absent.
        if (mask0 == -460289) {
            // Every defaulted parameter was present, so the primary constructor can be used.
            return ChargeStationDetailsResponseDto(
                locationName =
                    locationName ?: throw missingProperty(
                        "locationName",
                        "locationName",
                        reader,
                    ),
                stationId =
                    stationId ?: throw missingProperty(
                        "stationId",
                        "stationId",
                        reader,
                    ),
                coordinates =
                    coordinates ?: throw missingProperty(
                        "coordinates",
                        "coordinates",
                        reader,
                    ),
                roaming =
                    roaming ?: throw missingProperty(
                        "roaming",
                        "roaming",
                        reader,
                    ),
                hasReducedPrice =
                    hasReducedPrice ?: throw missingProperty(
                        "hasReducedPrice",
                        "hasReducedPrice",
                        reader,
                    ),
                imageList =
                    imageList ?: throw missingProperty(
                        "imageList",
                        "imageList",
                        reader,
                    ),
                address =
                    address ?: throw missingProperty(
                        "address",
                        "address",
                        reader,
                    ),
                operator = operator_ ?: throw missingProperty("operator_", "operator", reader),
                chargePointList =
                    chargePointList ?: throw missingProperty(
                        "chargePointList",
                        "chargePointList",
                        reader,
                    ),
                openingState = openingState as OpeningStateDto,
                liveStatus = liveStatus as ChargeStationLiveStatusDto,
                authMethodList =
                    authMethodList ?: throw missingProperty(
                        "authMethodList",
                        "authMethodList",
                        reader,
                    ),
                appChargingPossible =
                    appChargingPossible ?: throw missingProperty(
                        "appChargingPossible",
                        "appChargingPossible",
                        reader,
                    ),
                utilizationList =
                    utilizationList ?: throw missingProperty(
                        "utilizationList",
                        "utilizationList",
                        reader,
                    ),
                restrictionTypeList =
                    restrictionTypeList ?: throw missingProperty(
                        "restrictionTypeList",
                        "restrictionTypeList",
                        reader,
                    ),
                tariffList =
                    tariffList ?: throw missingProperty(
                        "tariffList",
                        "tariffList",
                        reader,
                    ),
                openingTimes = openingTimes,
                paymentMethodList = paymentMethodList,
                note = note,
            )
        } else {
            // Some defaulted parameters are missing; the synthetic constructor applies their defaults.
            val localConstructor: Constructor<ChargeStationDetailsResponseDto> =
                this.constructorRef
                    ?: ChargeStationDetailsResponseDto::class.java
                        .getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            GeoCoordinatesDto::class.java,
                            Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType,
                            List::class.java,
                            AddressDto::class.java,
                            OperatorDto::class.java,
                            List::class.java,
                            OpeningStateDto::class.java,
                            ChargeStationLiveStatusDto::class.java,
                            List::class.java,
                            AppChargingPossibleDto::class.java,
                            List::class.java,
                            List::class.java,
                            List::class.java,
                            OpeningTimesDto::class.java,
                            List::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
            // The mask keeps a set bit for each defaulted key that was absent, and Kotlin's
            // default-argument constructor substitutes the default for each set bit; the trailing
            // null fills the marker parameter. Example: if only note is missing, mask0 is -460289
            // + 262144 = -198145, so bit 18 alone is set and note gets its default while
            // openingState and liveStatus keep the read values. A null openingState passed here is
            // replaced by its default because bit 9 is then set.
            return localConstructor.newInstance(
                locationName ?: throw missingProperty("locationName", "locationName", reader),
                stationId ?: throw missingProperty("stationId", "stationId", reader),
                coordinates ?: throw missingProperty("coordinates", "coordinates", reader),
                roaming ?: throw missingProperty("roaming", "roaming", reader),
                hasReducedPrice ?: throw missingProperty("hasReducedPrice", "hasReducedPrice", reader),
                imageList ?: throw missingProperty("imageList", "imageList", reader),
                address ?: throw missingProperty("address", "address", reader),
                operator_ ?: throw missingProperty("operator_", "operator", reader),
                chargePointList ?: throw missingProperty("chargePointList", "chargePointList", reader),
                openingState,
                liveStatus,
                authMethodList ?: throw missingProperty("authMethodList", "authMethodList", reader),
                appChargingPossible ?: throw missingProperty(
                    "appChargingPossible",
                    "appChargingPossible",
                    reader,
                ),
                utilizationList ?: throw missingProperty("utilizationList", "utilizationList", reader),
                restrictionTypeList ?: throw missingProperty(
                    "restrictionTypeList",
                    "restrictionTypeList",
                    reader,
                ),
                tariffList ?: throw missingProperty("tariffList", "tariffList", reader),
                openingTimes,
                paymentMethodList,
                note,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes all nineteen keys in options order on every call; no key is left out because its
     * value equals a default.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: ChargeStationDetailsResponseDto?,
    ) {
        // This adapter does not accept a null top-level value; nullSafe() wraps it to write JSON
        // null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locationName")
        stringAdapter.toJson(writer, value_.locationName)
        writer.name("stationId")
        stringAdapter.toJson(writer, value_.stationId)
        writer.name("coordinates")
        geoCoordinatesDtoAdapter.toJson(writer, value_.coordinates)
        writer.name("roaming")
        booleanAdapter.toJson(writer, value_.roaming)
        writer.name("hasReducedPrice")
        booleanAdapter.toJson(writer, value_.hasReducedPrice)
        writer.name("imageList")
        imageListAdapter.toJson(writer, value_.imageList)
        writer.name("address")
        addressDtoAdapter.toJson(writer, value_.address)
        writer.name("operator")
        operatorDtoAdapter.toJson(writer, value_.operator)
        writer.name("chargePointList")
        chargePointListAdapter.toJson(writer, value_.chargePointList)
        writer.name("openingState")
        openingStateAdapter.toJson(writer, value_.openingState)
        writer.name("liveStatus")
        liveStatusAdapter.toJson(writer, value_.liveStatus)
        writer.name("authMethodList")
        authMethodListAdapter.toJson(writer, value_.authMethodList)
        writer.name("appChargingPossible")
        appChargingPossibleAdapter.toJson(writer, value_.appChargingPossible)
        writer.name("utilizationList")
        utilizationListAdapter.toJson(writer, value_.utilizationList)
        writer.name("restrictionTypeList")
        restrictionTypeListAdapter.toJson(writer, value_.restrictionTypeList)
        writer.name("tariffList")
        tariffListAdapter.toJson(writer, value_.tariffList)
        writer.name("openingTimes")
        // openingTimes, paymentMethodList and note may be null; the nullable child adapters write
        // a JSON null, and whether the writer keeps such a name-value pair depends on its
        // serializeNulls setting.
        openingTimesDtoAdapter.toJson(writer, value_.openingTimes)
        writer.name("paymentMethodList")
        paymentMethodListAdapter.toJson(writer, value_.paymentMethodList)
        writer.name("note")
        noteAdapter.toJson(writer, value_.note)
        writer.endObject()
    }

    /**
     * The capacity is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
     * 31 for the class name and 1 for the closing parenthesis, 53 in all.
     */
    override fun toString(): String {
        return buildString(capacity = 53) {
            append("GeneratedJsonAdapter(").append("ChargeStationDetailsResponseDto")
            append(')')
        }
    }

}
