package app.encoding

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
    fun bind(type: Class<*>, annotation: Any?): HashMap<Class<*>, Any?> = hashMapOf(type to annotation)

    /** Ends the field of [properties] and gives the Protobuf annotation of the next field, [tag]. */
    @JvmStatic
    fun withTag(properties: Map<Class<*>, Any?>, tag: Int): Any {
        finish(properties)
        return ProtobufTagAnnotation(tag)
    }

    /** The properties of the last field, no longer to be changed. */
    @JvmStatic
    fun finish(properties: Map<Class<*>, Any?>): Map<Class<*>, Any?> = Collections.unmodifiableMap(HashMap(properties))
}
