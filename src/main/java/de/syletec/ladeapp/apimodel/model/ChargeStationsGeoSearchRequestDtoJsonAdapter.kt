/*
 * Converts ChargeStationsGeoSearchRequestDto to and from JSON with one required field,
 * geoCoordinates, and one optional filter. fromJson reads keys in any order and tracks in mask
 * whether "filter" appeared. If it did, the ordinary constructor builds the result. If not, a
 * defaults constructor found by reflection is cached in constructorRef and called with the mask.
 * toJson writes both names in a fixed order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChargeStationsGeoSearchRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ChargeStationsGeoSearchRequestDto>() {

    /**
     * Indexes 0 and 1 match the when branches in fromJson.
     */
    private val options = JsonReader.Options.of("geoCoordinates", "filter")
    private val geoCoordinatesAdapter: JsonAdapter<GeoCoordinatesDto> = moshi.adapter(GeoCoordinatesDto::class.java, emptySet(), "geoCoordinates")
    private val filterAdapter: JsonAdapter<ChargePointFilterDto?> = moshi.adapter(ChargePointFilterDto::class.java, emptySet(), "filter")

    /**
     * Looked up once and then reused; volatile makes the stored reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<ChargeStationsGeoSearchRequestDto>? = null

    override fun fromJson(reader: JsonReader): ChargeStationsGeoSearchRequestDto {
        var geoCoordinates: GeoCoordinatesDto? = null
        var filter: ChargePointFilterDto? = null
        // Bit 1 stays set while "filter" is absent, so its default applies
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key returns -1 and is skipped; a duplicate key overwrites its earlier
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    geoCoordinates = geoCoordinatesAdapter.fromJson(reader)
                    if (geoCoordinates == null) {
                        throw Util.unexpectedNull("geoCoordinates", "geoCoordinates", reader)
                    }
                }
                1 -> {
                    filter = filterAdapter.fromJson(reader)
                    // Bit 1 is cleared even for an explicit null, so mask goes from -1 to
                    // 0xfffffffd and filter stays null.
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        // geoCoordinates is still checked on this path; if it never appeared, missingProperty is
        // thrown.
        if (mask == 0xfffffffd.toInt()) {
            return ChargeStationsGeoSearchRequestDto(
                geoCoordinates = geoCoordinates ?: throw Util.missingProperty("geoCoordinates", "geoCoordinates", reader),
                filter = filter,
            )
        } else {
            // The synthetic defaults constructor fills in the absent parameters
            var cstr = constructorRef
            if (cstr == null) {
                cstr = ChargeStationsGeoSearchRequestDto::class.java.getDeclaredConstructor(
                    GeoCoordinatesDto::class.java,
                    ChargePointFilterDto::class.java,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                constructorRef = cstr
            }
            // With filter absent, mask is -1 and the constructor uses filter's default; the final
            // null fills the marker slot.
            return cstr.newInstance(
                geoCoordinates ?: throw Util.missingProperty("geoCoordinates", "geoCoordinates", reader),
                filter,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChargeStationsGeoSearchRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("geoCoordinates")
        geoCoordinatesAdapter.toJson(writer, value_.geoCoordinates)
        writer.name("filter")
        filterAdapter.toJson(writer, value_.filter)
        writer.endObject()
    }

    /**
     * The capacity of 55 matches the length of the returned text.
     */
    override fun toString(): String = buildString(55) { append("GeneratedJsonAdapter(").append("ChargeStationsGeoSearchRequestDto").append(')') }
}
