/*
 * Serializer for FloatArray built on PrimitiveArraySerializer. Decoding appends each element into
 * a FloatArrayBuilder. Encoding writes the first size floats as indexed elements of the array
 * descriptor.
 */
package serial.primitives

import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.Decoder

object FloatArraySerializer : PrimitiveArraySerializer<Float, FloatArray, FloatArrayBuilder>(FloatSerializers.floatSerializer) {
    override fun collectionSize(o: FloatArray): Int = o.size
    override fun readElement(decoder: Decoder, index: Int, builder: FloatArrayBuilder) {
        val floatValue = decoder.decodeValue() as Float
        // make room for one more element
        builder.ensureCapacity()
        // Stores the value, then advances size, so size stays equal to the count of decoded
        // floats.
        builder.data[builder.size++] = floatValue
    }

    override fun toBuilder(o: FloatArray): FloatArrayBuilder {
        return FloatArrayBuilder().apply {
            data = o
            size = o.size
            // The builder starts on the given array itself; an array shorter than 10, say of
            // length 3, is copied into max(10, 6) = 10 slots.
            ensureCapacity(10)
        }
    }
    override fun empty(): FloatArray = FloatArray(0)
    override fun writeContent(encoder: Encoder, value: FloatArray, size: Int) {
        for (index in 0 until size) {
            encoder.encodeElement(descriptor, index)
            encoder.encodeFloat(value[index])
        }
    }
}
