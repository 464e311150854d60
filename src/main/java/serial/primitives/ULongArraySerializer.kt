/*
 * Serializer for ULongArray. Each element is decoded as an inline element and stored as its raw
 * Long bit pattern in a ULongArrayBuilder. Encoding writes the first size values through inline
 * element encoders.
 */
package serial.primitives

import kotlinx.serialization.encoding.Encoder
import kotlin.ULongArray
import kotlinx.serialization.encoding.Decoder

object ULongArraySerializer : PrimitiveArraySerializer<ULong, ULongArray, ULongArrayBuilder>(
    FlowItemClickLambda.ulongSerializer
) {
    override fun collectionSize(o: ULongArray): Int = o.size

    override fun readElement(decoder: Decoder, index: Int, builder: ULongArrayBuilder) {
        // Elements go through the inline path with this index's element descriptor, matching how
        // writeContent encodes them.
        val inlineDecoder = decoder.decodeInlineElement(descriptor.getElementDescriptor(index))
        val longValue = inlineDecoder.decodeLong()
        // make room for one more element
        builder.ensureCapacity()
        builder.data[builder.size++] = longValue
    }

    override fun toBuilder(o: ULongArray): ULongArrayBuilder {
        return ULongArrayBuilder().apply {
            // asLongArray exposes the unsigned array's underlying storage, so the builder starts
            // on the input's values; an array shorter than 10 is copied into a larger one.
            data = o.asLongArray()
            size = o.size
            ensureCapacity(10)
        }
    }

    override fun empty(): ULongArray = LongArray(0).asULongArray()

    override fun writeContent(encoder: Encoder, value: ULongArray, size: Int) {
        for (index in 0 until size) {
            encoder.encodeInlineElement(descriptor, index).encodeULong(value[index].toLong())
        }
    }
}
