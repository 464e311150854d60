/*
 * Converts ChargeStationsClustersRequestDto to and from JSON objects, handing each field to a
 * child adapter taken from Moshi at construction. fromJson reads keys in any order into local
 * variables and records in an int mask whether "filter" appeared. The mask then chooses between
 * the ordinary constructor and a defaults constructor found by reflection and cached in
 * constructorRef. A required field that is absent raises missingProperty, and one that is
 * explicitly null raises unexpectedNull.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChargeStationsClustersRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ChargeStationsClustersRequestDto>() {

    /**
     * Name positions 0, 1 and 2 are the values selectName returns to the when branches below, so
     * reordering the names means reordering the branches.
     */
    private val options = JsonReader.Options.of("area", "zoomLevel", "filter")
    private val areaAdapter: JsonAdapter<GeoAreaDto> = moshi.adapter(GeoAreaDto::class.java, emptySet(), "area")
    private val zoomLevelAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "zoomLevel")
    private val filterAdapter: JsonAdapter<ChargePointFilterDto?> = moshi.adapter(ChargePointFilterDto::class.java, emptySet(), "filter")

    /**
     * Filled on first use and reused afterwards; volatile makes the stored reference visible to
     * other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ChargeStationsClustersRequestDto>? = null

    override fun fromJson(reader: JsonReader): ChargeStationsClustersRequestDto {
        var area: GeoAreaDto? = null
        var zoomLevel: Double? = null
        var filter: ChargePointFilterDto? = null
        // Bit 2 stays set while "filter" is absent, so its default applies
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1 and is skipped along with its value; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    area = areaAdapter.fromJson(reader)
                    if (area == null) {
                        throw Util.unexpectedNull("area", "area", reader)
                    }
                }
                1 -> {
                    zoomLevel = zoomLevelAdapter.fromJson(reader)
                    if (zoomLevel == null) {
                        throw Util.unexpectedNull("zoomLevel", "zoomLevel", reader)
                    }
                }
                2 -> {
                    filter = filterAdapter.fromJson(reader)
                    // An explicit JSON null still counts as present: mask drops from -1 to
                    // 0xfffffffb and filter stays null.
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()

        // Filter was seen, so every parameter is known and the ordinary constructor is enough.
        if (mask == 0xfffffffb.toInt()) {
            return ChargeStationsClustersRequestDto(
                area = area ?: throw Util.missingProperty("area", "area", reader),
                zoomLevel = zoomLevel ?: throw Util.missingProperty("zoomLevel", "zoomLevel", reader),
                filter = filter,
            )
        } else {
            // The synthetic defaults constructor fills in the absent parameters
            var cstr = constructorRef
            if (cstr == null) {
                cstr = ChargeStationsClustersRequestDto::class.java.getDeclaredConstructor(
                    GeoAreaDto::class.java,
                    Double::class.javaPrimitiveType!!,
                    ChargePointFilterDto::class.java,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                constructorRef = cstr
            }
            // When filter is absent, mask stays -1, so the constructor substitutes filter's
            // default; the trailing null fills the marker parameter.
            return cstr.newInstance(
                area ?: throw Util.missingProperty("area", "area", reader),
                zoomLevel ?: throw Util.missingProperty("zoomLevel", "zoomLevel", reader),
                filter,
                mask,
                null,
            )
        }
    }

    /**
     * All three names are written in a fixed order, whatever was present when the object was read.
     */
    override fun toJson(writer: JsonWriter, value_: ChargeStationsClustersRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("area")
        areaAdapter.toJson(writer, value_.area)
        writer.name("zoomLevel")
        zoomLevelAdapter.toJson(writer, value_.zoomLevel)
        writer.name("filter")
        filterAdapter.toJson(writer, value_.filter)
        writer.endObject()
    }

    /**
     * The capacity of 54 equals the length of the returned text.
     */
    override fun toString(): String = buildString(54) { append("GeneratedJsonAdapter(").append("ChargeStationsClustersRequestDto").append(')') }
}
