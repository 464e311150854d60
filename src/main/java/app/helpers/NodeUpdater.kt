package app.helpers

import androidx.compose.ui.graphics.vector.PathBuilder
import app.ui2.ProtobufTagAnnotation
import java.util.Collections

/**
 * The steps of building encoder field descriptors (FieldDescriptor.builder().withProperty(...)
 * .build() of the Firebase encoders) as the static initializers of the encoder classes call
 * them: a property map per field, the Protobuf tag annotation of the next field, the frozen map.
 */
object NodeUpdater {

    /** A new property map of one field: [annotation] under its annotation [type]. */
    @JvmStatic
    fun annotate(type: Class<*>, annotation: Any?): HashMap<Class<*>, Any?> = hashMapOf(type to annotation)

    /** Ends the field of [properties] and gives the Protobuf annotation of the next field, [tag]. */
    @JvmStatic
    fun withTag(properties: Map<Class<*>, Any?>, tag: Int): Any {
        register(properties)
        return ProtobufTagAnnotation(tag)
    }

    /** The properties of the last field, no longer to be changed. */
    @JvmStatic
    fun register(properties: Map<Class<*>, Any?>): Map<Class<*>, Any?> = Collections.unmodifiableMap(HashMap(properties))

    /** Same as [annotate]. */
    @JvmStatic
    fun propertiesOf(type: Class<*>, annotation: Any?): HashMap<Class<*>, Any?> = annotate(type, annotation)

    /** Same as [withTag]. */
    @JvmStatic
    fun nextTag(properties: Map<Class<*>, Any?>, tag: Int): Any = withTag(properties, tag)

    /** Same as [register]. */
    @JvmStatic
    fun describe(properties: Map<Class<*>, Any?>): Map<Class<*>, Any?> = register(properties)

    /** Same as [register]: the properties, no longer to be changed. */
    @JvmStatic
    fun frozen(properties: Map<Class<*>, Any?>): Map<Class<*>, Any?> = register(properties)

    /**
     * Path step shared by the icon paths: a smooth quadratic curve to ([x], [y]) (`T`), then a
     * vertical line of [dy] (`v`) and a horizontal line of [dx] (`h`).
     */
    @JvmStatic
    fun addPathSegment(builder: PathBuilder, x: Float, y: Float, dy: Float, dx: Float): PathBuilder =
        builder.reflectiveQuadTo(x, y).verticalLineToRelative(dy).horizontalLineToRelative(dx)
}
