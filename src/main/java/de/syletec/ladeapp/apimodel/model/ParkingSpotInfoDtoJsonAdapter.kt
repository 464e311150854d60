/*
 * Converts ParkingSpotInfoDto to and from JSON in which all three keys are optional and may be
 * null. fromJson records in a bit mask which keys it has seen. When all three were seen it calls
 * the plain constructor; otherwise it uses a default-applying constructor found by reflection and
 * cached in constructorRef for later calls. toJson hands all three properties to the writer.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.RestrictionType
import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER

class ParkingSpotInfoDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ParkingSpotInfoDto>() {
  private val options: JsonOptions = JsonOptions.of(
      "restrictionTypeList", 
      "floorLevel", 
      "parkingSpotNumber"
  )

  private val nullableListOfRestrictionTypeAdapter: JsonAdapter<List<RestrictionType>?> =
      moshi.adapter<List<RestrictionType>?>(Types.newParameterizedType(List::class.java,
      RestrictionType::class.java), emptySet(), "restrictionTypeList")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "floorLevel")

  @Volatile
  private var constructorRef: Constructor<ParkingSpotInfoDto>? = null

  public override fun fromJson(reader: JsonReader): ParkingSpotInfoDto {
    var restrictionTypeList: List<RestrictionType>? = null
    var floorLevel: String? = null
    var parkingSpotNumber: String? = null
    // A bit stays set while its property is absent and needs its default value.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is accepted and still clears the bit, so a present null and an
          // absent key both end up as null.
          restrictionTypeList = nullableListOfRestrictionTypeAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          floorLevel = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          parkingSpotNumber = nullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 to 2 from -1 gives -8, which means all three keys appeared. For example, if
    // only floorLevel is seen, -1 with bit 1 cleared is -3, so the default path runs with bits 0
    // and 2 still set.
    if (mask == -8) {
      return ParkingSpotInfoDto(
          restrictionTypeList = restrictionTypeList,
          floorLevel = floorLevel,
          parkingSpotNumber = parkingSpotNumber
      )
    }
    // Some properties were absent: use the synthetic constructor that applies their defaults.
    val constructor = this.constructorRef ?: ParkingSpotInfoDto::class.java.getDeclaredConstructor(
        List::class.java, String::class.java, String::class.java, Int::class.java,
        DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Kotlin's default-argument constructor takes the mask and a null marker as its last two
    // arguments. Each set bit makes it use that parameter's default, here null, instead of the
    // value passed.
    return constructor.newInstance(restrictionTypeList, floorLevel, parkingSpotNumber, mask, null)
  }

  public override fun toJson(writer: JsonWriter, value: ParkingSpotInfoDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("restrictionTypeList")
    nullableListOfRestrictionTypeAdapter.toJson(writer, value.restrictionTypeList)
    writer.name("floorLevel")
    nullableStringAdapter.toJson(writer, value.floorLevel)
    writer.name("parkingSpotNumber")
    nullableStringAdapter.toJson(writer, value.parkingSpotNumber)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ParkingSpotInfoDto").append(')') }
}
