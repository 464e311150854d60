/*
 * Reads and writes ClusterForMapDto as a JSON object through Moshi. id, count and markerLocation
 * must appear with non-null values, while markerBounds is optional, and a single mask bit records
 * whether markerBounds was read. When it was, the plain constructor is called. Otherwise a
 * defaults constructor, found by reflection once and kept in cachedConstructor, lets markerBounds
 * take its declared default of null. toJson writes the four properties in a fixed order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.syletec.ladeapp.apimodel.AdapterStrings
import java.lang.reflect.Constructor

public class ClusterForMapDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ClusterForMapDto>() {
  /**
   * The index order here drives the when branches in fromJson: 0 is id, running through 3 for
   * markerBounds.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "count", "markerLocation", "markerBounds")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(kotlin.String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(kotlin.Int::class.javaPrimitiveType!!,
      emptySet(), "count")

  private val geoCoordinatesDtoAdapter: JsonAdapter<GeoCoordinatesDto> =
      moshi.adapter(GeoCoordinatesDto::class.java, emptySet(), "markerLocation")

  /**
   * Typed as nullable, so a JSON null for markerBounds is returned rather than rejected.
   */
  private val geoAreaDtoAdapter: JsonAdapter<GeoAreaDto?> = moshi.adapter(GeoAreaDto::class.java,
      emptySet(), "markerBounds")

  public override fun toString(): String = AdapterStrings.buildString(38, "GeneratedJsonAdapter(ClusterForMapDto)")

  @Volatile
  private var cachedConstructor: Constructor<ClusterForMapDto>? = null


  public override fun fromJson(reader: JsonReader): ClusterForMapDto {
    reader.beginObject()
    var id: String? = null
    var count: Int? = null
    var markerLocation: GeoCoordinatesDto? = null
    var markerBounds: GeoAreaDto? = null
    // Bit 3 matches markerBounds' parameter position and is cleared once that name is read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A repeated name overwrites the earlier value, so the last one read wins.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
        }
        2 -> {
          markerLocation = geoCoordinatesDtoAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("markerLocation", "markerLocation", reader)
        }
        3 -> {
          markerBounds = geoAreaDtoAdapter.fromJson(reader)
          // 0xfffffff7 is ~8, that is -9. It is cleared even for a JSON null, so that explicit
          // null is kept.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // True exactly when markerBounds appeared, even with a null value; an object holding only id,
    // count and markerLocation leaves mask0 at -1.
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ClusterForMapDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        count = count ?: throw Util.missingProperty("count", "count", reader),
        markerLocation = markerLocation ?: throw Util.missingProperty("markerLocation",
            "markerLocation", reader),
        markerBounds = markerBounds
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ClusterForMapDto> = this.cachedConstructor ?:
          ClusterForMapDto::class.java.getDeclaredConstructor(String::class.java, Int::class.java,
          GeoCoordinatesDto::class.java, GeoAreaDto::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.cachedConstructor = it }
      // With markerBounds absent, bit 3 is still set, so the constructor applies the default null;
      // the result equals an explicit null, but the path taken differs.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          count ?: throw Util.missingProperty("count", "count", reader),
          markerLocation ?: throw Util.missingProperty("markerLocation", "markerLocation", reader),
          markerBounds,
          mask0,
          null
      )
    }
  }

  /**
   * markerBounds may be null; whether its name is still written depends on the writer's
   * serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: ClusterForMapDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("markerLocation")
    geoCoordinatesDtoAdapter.toJson(writer, value_.markerLocation)
    writer.name("markerBounds")
    geoAreaDtoAdapter.toJson(writer, value_.markerBounds)
    writer.endObject()
  }
}
