/*
 * Converts ChargePointDto objects to and from JSON objects with eight named properties, handing
 * each property's value to its own Moshi adapter, obtained once in the constructor. fromJson reads
 * the properties in any order into locals. It clears bits in an int mask for the two properties
 * that can fall back to constructor defaults. It then builds the object either with the ordinary
 * constructor or, when one of those two properties was absent, with a default-argument constructor
 * found by reflection and cached in a volatile field. toJson writes all eight properties in one
 * fixed order.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.AvailabilityStatus as ChargePointLiveStatusDto
import app.api.enums.ChargePointStatus
import app.api.enums.ConnectorType
import app.api.enums.LocationType
import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ChargePointDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ChargePointDto>() {
    /**
     * The position of each name here is the index selectName returns, so this order must match
     * branches 0 to 7 in fromJson; a name not in the list yields -1.
     */
    private val options: JsonOptions = JsonOptions.of("evseId", "liveStatus",
        "chargePointStatus", "plugTypeList", "parkingSpotList", "generalLocation",
        "reducedPrice", "ratings")

    /**
     * Used only for evseId; the last argument is the property name Moshi reports in error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(java.lang.String::class.java, emptySet(), "evseId")

    private val liveStatusAdapter: JsonAdapter<ChargePointLiveStatusDto> = moshi.adapter<ChargePointLiveStatusDto>(ChargePointLiveStatusDto::class.java, emptySet(), "liveStatus")

    private val chargePointStatusAdapter: JsonAdapter<ChargePointStatus> = moshi.adapter<ChargePointStatus>(ChargePointStatus::class.java, emptySet(), "chargePointStatus")

    private val plugTypeListAdapter: JsonAdapter<List<ConnectorType>> = moshi.adapter<List<ConnectorType>>(Types.newParameterizedType(List::class.java, ConnectorType::class.java), emptySet(), "plugTypeList")

    private val parkingSpotListAdapter: JsonAdapter<List<ParkingSpotInfoDto>> = moshi.adapter<List<ParkingSpotInfoDto>>(Types.newParameterizedType(List::class.java, de.syletec.ladeapp.apimodel.model.ParkingSpotInfoDto::class.java), emptySet(), "parkingSpotList")

    private val generalLocationAdapter: JsonAdapter<LocationType> = moshi.adapter<LocationType>(LocationType::class.java, emptySet(), "generalLocation")

    /**
     * Looked up with the primitive boolean type, which matches the primitive parameter type used
     * when the default-argument constructor is found.
     */
    private val reducedPriceAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "reducedPrice")

    private val ratingsAdapter: JsonAdapter<RatingsTypeDto> = moshi.adapter<RatingsTypeDto>(de.syletec.ladeapp.apimodel.model.RatingsTypeDto::class.java, emptySet(), "ratings")

    /**
     * Filled on the first fromJson call that needs the default-argument constructor; being
     * volatile, a stored value is visible to other threads, and concurrent first calls may each
     * look it up before one store wins.
     */
    @Volatile
    private var constructorCache: Constructor<ChargePointDto>? = null

     override fun fromJson(reader: JsonReader): ChargePointDto {
      var evseId: String? = null
      var liveStatus: ChargePointLiveStatusDto? = null
      var chargePointStatus: ChargePointStatus? = null
      var plugTypeList: List<ConnectorType>? = null
      var parkingSpotList: List<ParkingSpotInfoDto>? = null
      var generalLocation: LocationType? = null
      var reducedPrice: Boolean? = null
      var ratings: RatingsTypeDto? = null
      // All 32 bits start set; reading liveStatus clears bit 1 (value 2) and reading ratings
      // clears bit 7 (0x80), so bits still set mark parameters whose default should apply.
      var mask0 = -1
      reader.beginObject()
    while (reader.hasNext()) {
        // A repeated name overwrites the earlier value; an explicit JSON null throws
        // unexpectedNull for every property except ratings.
        when (reader.selectName(options)) {
        0 -> {
            evseId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("evseId", "evseId", reader)}
        1 -> {
            liveStatus = liveStatusAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "liveStatus", "liveStatus", reader)
            mask0 = mask0 and 2.inv()}
        2 -> {
            chargePointStatus = chargePointStatusAdapter.fromJson(reader) ?:
                throw unexpectedNull("chargePointStatus", "chargePointStatus", reader)}
        3 -> {
            plugTypeList = plugTypeListAdapter.fromJson(reader) ?:
                throw unexpectedNull("plugTypeList", "plugTypeList", reader)}
        4 -> {
            parkingSpotList = parkingSpotListAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "parkingSpotList", "parkingSpotList", reader)}
        5 -> {
            generalLocation = generalLocationAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "generalLocation", "generalLocation", reader)}
        6 -> {
            reducedPrice = reducedPriceAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "reducedPrice", "reducedPrice", reader)}
        7 -> {
            // ratings may be null, and even an explicit null clears its bit, so the null read here
            // is passed on instead of the default.
            ratings = ratingsAdapter.fromJson(reader)
                mask0 = mask0 and 0x80.inv()}
        -1 -> {
            // Unknown properties are skipped together with their whole value, including nested
            // objects or arrays.
            reader.skipName()
            reader.skipValue()}
        }
      }
      reader.endObject()
      // 0xffffff7d is -1 with bits 1 and 7 cleared (-1 and not 2 and not 0x80), so this branch
      // runs only when both liveStatus and ratings were read; if either was missing, its bit stays
      // set and the mask differs.
      if (mask0 == 0xffffff7d.toInt()) {
        // The unchecked cast of liveStatus cannot meet null here, because bit 1 is cleared only
        // after a non-null value was read; required properties absent from the JSON throw
        // missingProperty.
        @Suppress("UNCHECKED_CAST") return ChargePointDto(
            evseId = evseId ?: throw missingProperty("evseId", "evseId", reader),
            liveStatus = liveStatus as ChargePointLiveStatusDto,
            chargePointStatus = chargePointStatus ?:
                throw missingProperty("chargePointStatus", "chargePointStatus", reader),
            plugTypeList = plugTypeList ?: throw missingProperty(
                       "plugTypeList", "plugTypeList", reader),
            parkingSpotList = parkingSpotList ?:
                throw missingProperty("parkingSpotList", "parkingSpotList", reader),
            generalLocation = generalLocation ?:
                throw missingProperty("generalLocation", "generalLocation", reader),
            reducedPrice = reducedPrice ?:
                    throw missingProperty("reducedPrice", "reducedPrice", reader),
            ratings = ratings
          )
      } else {
        // Defaults were applied, so use the synthetic constructor taking the mask and marker
        val localConstructor: Constructor<ChargePointDto> = this.constructorCache ?:
            ChargePointDto::class.java.getDeclaredConstructor(String::class.java,
                ChargePointLiveStatusDto::class.java, ChargePointStatus::class.java,
                List::class.java, List::class.java, LocationType::class.java,
                Boolean::class.javaPrimitiveType, RatingsTypeDto::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                this.constructorCache = it
            }
        // Passes null for a skipped liveStatus or ratings together with mask0, whose set bits make
        // the constructor use that parameter's default; the final null fills the marker parameter,
        // and absent required properties still throw missingProperty.
        return localConstructor.newInstance(
                evseId ?:
                        throw Util.missingProperty("evseId", "evseId", reader),
               liveStatus,
                chargePointStatus ?:
                        throw Util.missingProperty("chargePointStatus", "chargePointStatus", reader),
                plugTypeList ?: throw Util.missingProperty("plugTypeList", "plugTypeList", reader),
                parkingSpotList ?:
                        throw Util.missingProperty("parkingSpotList", "parkingSpotList", reader),
                generalLocation ?:
                        throw Util.missingProperty("generalLocation", "generalLocation", reader),
                reducedPrice ?:
                        throw Util.missingProperty("reducedPrice", "reducedPrice", reader),
                ratings, mask0, null)
      }
    }

    /**
     * A null value is rejected before anything is written; otherwise all eight names are written
     * in the same order as the options list, each value handed to its own adapter.
     */
    override fun toJson(writer: JsonWriter, value: ChargePointDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
    writer.name("evseId")
        stringAdapter.toJson(writer, value.evseId)
    writer.name("liveStatus")
        liveStatusAdapter.toJson(writer, value.liveStatus)
    writer.name("chargePointStatus")
        chargePointStatusAdapter.toJson(writer, value.chargePointStatus)
    writer.name("plugTypeList")
        plugTypeListAdapter.toJson(writer, value.plugTypeList)
    writer.name("parkingSpotList")
        parkingSpotListAdapter.toJson(writer, value.parkingSpotList)
    writer.name("generalLocation")
        generalLocationAdapter.toJson(writer, value.generalLocation)
    writer.name("reducedPrice")
        reducedPriceAdapter.toJson(writer, value.reducedPrice)
    writer.name("ratings")
        ratingsAdapter.toJson(writer, value.ratings)
        writer.endObject()
    }

     /**
      * The capacity 36 is only an initial buffer size for this fixed label.
      */
     override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ChargePointDto").append(')')
    }
}
